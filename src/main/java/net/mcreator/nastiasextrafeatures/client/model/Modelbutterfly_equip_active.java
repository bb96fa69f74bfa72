/*
 * Defines and draws a model that never moves: its root part "Body" holds four nearly coincident
 * small boxes and two child parts, cube_r1 and cube_r2, which mirror each other across x = 0 and
 * are turned by opposite half-turns (±3.1416 rad) about the Z axis. createBodyLayer builds the
 * mesh on a 128x128 texture, and the game bakes it under LAYER_LOCATION. The constructor takes the
 * baked root and keeps only its "Body" child. Rendering draws Body, which carries both children
 * with it, and the pose hook is left empty.
 */
package net.mcreator.nastiasextrafeatures.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelbutterfly_equip_active<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("nastias_extra_features", "modelbutterfly_equip_active"), "main");
   public final ModelPart Body;
   public Modelbutterfly_equip_active(ModelPart root) {
      // The lookup is by exact name, so renaming "Body" in createBodyLayer needs the same change
      // here.
      this.Body = root.m_171324_("Body");
   }

   public static LayerDefinition createBodyLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();

      // All four boxes are 3x3x2. They differ only by small shifts (y 1.725 vs 1.8, z -2.8 vs
      // -2.75) and by their deformations (-1.3751, -1.375, -1.35, -1.3501), so no two sit exactly
      // on each other, and each reads a different texture offset.
      PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171488_(-1.5F, 1.725F, -2.8F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-1.3751F))
              .m_171514_(0, 5).m_171488_(-1.5F, 1.8F, -2.8F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-1.375F))
              .m_171514_(0, 0).m_171488_(-1.5F, 1.8F, -2.75F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-1.35F))
              .m_171514_(8, 8).m_171488_(-1.5F, 1.725F, -2.75F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-1.3501F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

      // A deformation of -7.25 shrinks every side, so a 16x17x19 box shows as 1.5x2.5x4.5 (16 - 2
      // x 7.25 = 1.5). This box spans x -7.2875 to 8.7125, and cube_r2 reflects it as -8.7125 to
      // 7.2875.
      PartDefinition cube_r1 = Body.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.2875F, -9.2125F, -8.4875F, 16.0F, 17.0F, 19.0F, new CubeDeformation(-7.25F))
              .m_171514_(0, 36).m_171488_(-7.325F, -7.7875F, -8.4875F, 16.0F, 17.0F, 19.0F, new CubeDeformation(-7.25F)), PartPose.m_171423_(0.0F, 2.9375F, -0.7875F, 0.0F, 0.0F, -3.1416F));

      // Each m_171480_ is undone by m_171555_(false), so that flag covers only the box added
      // between the two calls.
      PartDefinition cube_r2 = Body.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171480_().m_171514_(0, 0).m_171488_(-8.7125F, -9.2125F, -8.4875F, 16.0F, 17.0F, 19.0F, new CubeDeformation(-7.25F)).m_171555_(false)
              .m_171514_(0, 36).m_171480_().m_171488_(-8.675F, -7.7875F, -8.4875F, 16.0F, 17.0F, 19.0F, new CubeDeformation(-7.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.9375F, -0.7875F, 0.0F, 0.0F, 3.1416F));
      return LayerDefinition.m_171565_(meshdefinition, 128, 128);
   }

   @Override
   public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
   }

   @Override
   public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
