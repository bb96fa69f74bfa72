/*
 * Takes the text typed into the akumatizedname field of the GUI state. When that text is not
 * empty, it stores it as the player's AkumatizedNamePlayer and syncs it. It then closes the
 * player's menu if that menu is an AkumatizedMenu, and sends a hint telling the player how to
 * change the name again.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import java.util.HashMap;

import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.mcreator.nastiasextrafeatures.world.inventory.AkumatizedMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChangeitProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// A missing key is treated as an empty string, so nothing changes unless text was actually
		// entered.
		if (!(guistate.containsKey("textin:akumatizedname") ? (String) guistate.get("textin:akumatizedname") : "").isEmpty()) {
			String AkumatizedName = guistate.containsKey("textin:akumatizedname") ? (String) guistate.get("textin:akumatizedname") : "";
			entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.AkumatizedNamePlayer = AkumatizedName;
						capability.syncPlayerVariables(entity);
					});
			if (entity instanceof Player _plr && _plr.f_36096_ instanceof AkumatizedMenu) {
				if (entity instanceof Player _closingPlayer)
					_closingPlayer.m_6915_();
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A75Press \"Action 3\" to select/change your name"), true);
		}
	}
}
