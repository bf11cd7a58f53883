/*
 * Gives Mod Menu a factory that builds AutoBreedConfigScreen, with the screen it was opened from
 * as its parent.
 */
package io.vn.nguyenduck.auto_breed.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.gui.AutoBreedConfigScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        try{
            // Only the method reference is created here; the constructor runs later, when Mod Menu
            // calls the factory, outside this try.
            return AutoBreedConfigScreen::new;
        }catch (Exception e){
            AutoBreedClient.LOGGER.error("Error when return Config Screen", e);
            return null;
        }
    }
}
