/*
 * Slim-armed variant of Modelwide. It reuses the parent's part lookup, since the part names are
 * the same, and only swaps in a layer built with 3-pixel arms under its own layer location.
 */
package net.mcreator.nastiasextrafeatures.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Humanoid suit model with slim (3 pixel) arms; otherwise as Modelwide.
 */
public class Modelslim<T extends Entity> extends Modelwide<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("nastias_extra_features", "modelslim"), "main");

	public Modelslim(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return createHumanoidLayer(3.0F);
	}
}
