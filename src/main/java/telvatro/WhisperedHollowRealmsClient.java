/*
 * Client-side entry point that only logs one message when the client initializer runs; it
 * registers nothing and holds no state.
 */
package telvatro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WhisperedHollowRealmsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        WhisperedHollowRealms.LOGGER.info("Whispered Hollow Realms Mod Client Initializer loaded.");
    }
}
