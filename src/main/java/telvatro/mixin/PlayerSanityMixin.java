package telvatro.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import telvatro.WhisperedHollowRealms;

/**
 * Mixin to track player depth, light levels, and movement noise for sanity mechanics.
 */
@Mixin(class_1657.class)
public class PlayerSanityMixin {

    // Sanity tracking data
    private static final String SANITY_KEY = "whispered_hollow_sanity";
    /**
     * These timers are per player object and are not saved, so they restart at 0 after a reload.
     */
    private static final String LAST_SOUND_TIME_KEY = "last_sound_time";
    private int sanityCheckTimer = 0;
    private int soundDetectionTimer = 0;
    /**
     * updateSanity and checkSoundTracking round-trip through the player's saved data. This map
     * carries both values between those round trips and across saves.
     */
    private final class_2487 sanityData = new class_2487();

    /**
     * Runs at the start of every tick, before the player's own tick logic.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void whispered_hollow$onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // Only run on server side
        if (player.method_37908().field_9236) {
            return;
        }

        // Both counters advance once per server tick. Sanity fires every 40 ticks and sound checks
        // every 20.
        sanityCheckTimer++;
        soundDetectionTimer++;

        // Check for whispered hollow items in inventory
        boolean hasHollowItem = hasWhisperedHollowItem(player);

        // Update sanity every 2 seconds (40 ticks)
        if (sanityCheckTimer >= 40) {
            sanityCheckTimer = 0;
            updateSanity(player, hasHollowItem);
        }

        // Check for movement noise and potential enemy detection
        if (soundDetectionTimer >= 20) { // Every second
            soundDetectionTimer = 0;
            checkSoundTracking(player, hasHollowItem);
        }
    }

    // The player's save drops unknown keys: carry the sanity data through it
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void whispered_hollow$writeSanityData(class_2487 nbt, CallbackInfo ci) {
        // Merged after the player's own data is written, so these keys end up in the same
        // compound.
        nbt.method_10543(sanityData);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void whispered_hollow$readSanityData(class_2487 nbt, CallbackInfo ci) {
        // Only keys that are present are copied. A missing key leaves the earlier value in
        // sanityData untouched.
        nbt.method_10550(SANITY_KEY).ifPresent(sanity -> sanityData.method_10569(SANITY_KEY, sanity));
        nbt.method_10537(LAST_SOUND_TIME_KEY).ifPresent(time -> sanityData.method_10544(LAST_SOUND_TIME_KEY, time));
    }

    private boolean hasWhisperedHollowItem(class_1657 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Compares by identity against the single registered item.
            if (stack.method_7909() == WhisperedHollowRealms.WHISPERED_HOLLOW_REALMS_ITEM) {
                return true;
            }
        }
        return false;
    }

    private void updateSanity(class_1657 player, boolean hasHollowItem) {
        class_2487 nbt = player.method_5647(new class_2487());
        int sanity = nbt.method_10550(SANITY_KEY).orElse(0);
        // The key check tells a stored 0 apart from no value at all. Only the absent case starts
        // at 100.
        if (sanity == 0 && !nbt.method_10545(SANITY_KEY)) { // First time initialization
            sanity = 100;
        }

        // Recover above y=50 in sufficient light, otherwise decay
        if (player.method_23318() >= 50.0 && player.method_37908().method_22339(player.method_24515()) >= 8) {
            sanity = Math.min(100, sanity + 1);
        } else if (hasHollowItem) { // Close proximity to hollow item
            sanity = Math.max(20, sanity - 1); // Never below 20
        } else {
            // Natural sanity decay without the item
            sanity = Math.max(0, sanity - 2);
        }

        // Save sanity back to player NBT
        nbt.method_10569(SANITY_KEY, sanity);
        // Sanity is written back by loading the whole compound into the player. The read hook then
        // copies it into sanityData.
        player.method_5651(nbt);

        // Apply sanity effects
        applySanityEffects(player, sanity, hasHollowItem);
    }

    private void applySanityEffects(class_1657 player, int sanity, boolean hasHollowItem) {
        // Hallucinations at low sanity
        if (sanity < 20) {
            // These 60-tick effects outlast the 40-tick interval, so they stay unbroken while
            // sanity stays below 20.
            player.method_6092(new class_1293(class_1294.field_5916, 60, 0));
            player.method_6092(new class_1293(class_1294.field_5911, 60, 0));

            // Random chance for hallucinations
            if (player.method_37908().method_8409().method_43057() < 0.1f) {
                player.method_7353(class_2561.method_43470("The whispers grow louder...").method_27692(class_124.field_1061), true);

                // Play unsettling sound
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14713, class_3419.field_15251, 0.3f, 0.5f);
            }
        } else if (sanity < 50 && player.method_37908().method_8409().method_43057() < 0.05f) {
            // More minor hallucinations
            player.method_6092(new class_1293(class_1294.field_5919, 40, 0));
            player.method_7353(class_2561.method_43470("The shadows dance at the edge of your vision...").method_27692(class_124.field_1080), true);
        }

        // Display sanity indicator
        if (sanity < 70) {
            String sanityText = "Sanity: " + sanity + "%";
            // Three colors by band: below 20, 20 to 49, and 50 to 69.
            class_124 color = sanity < 20 ? class_124.field_1061 : (sanity < 50 ? class_124.field_1054 : class_124.field_1060);
            player.method_7353(class_2561.method_43470(sanityText).method_27692(color), true);
        }
    }

    private void checkSoundTracking(class_1657 player, boolean hasHollowItem) {
        class_2487 nbt = player.method_5647(new class_2487());
        // Game time in ticks. It is compared against the stored LAST_SOUND_TIME_KEY.
        long currentTime = player.method_37908().method_8510();
        long lastSoundTime = nbt.method_10537(LAST_SOUND_TIME_KEY).orElse(0L);

        // Check for player movement (which makes sounds)
        boolean isMoving = player.method_18798().method_1027() > 0.01;

        // If player is making noise, check whether something notices
        if (isMoving || (currentTime - lastSoundTime <= 20 && lastSoundTime > 0)) { // Recently made noise or currently moving
            if (player.method_37908().method_8409().method_43057() < 0.02f) { // 2% chance per check to simulate detection
                if (hasHollowItem) {
                    // Item muffles the player's presence
                    player.method_7353(class_2561.method_43470("The hollow item muffles your presence...").method_27692(class_124.field_1078), true);
                } else {
                    // No protection - play sound and show message
                    player.method_7353(class_2561.method_43470("Something stirs in the darkness...").method_27692(class_124.field_1061), true);

                    // Play a hostile sound
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14967, class_3419.field_15251, 0.5f, 0.8f);

                    // Add particle effect to show movement
                    if (player.method_37908() instanceof class_3218 serverWorld) {
                        // Each burst is offset randomly in x and z, scaled by 3, and placed 2
                        // blocks above the player.
                        serverWorld.method_65096(class_2398.field_11251,
                            player.method_23317() + player.method_37908().method_8409().method_43059() * 3,
                            player.method_23318() + 2,
                            player.method_23321() + player.method_37908().method_8409().method_43059() * 3,
                            5, 0.1, 0.1, 0.1, 0.05);
                    }
                }
            }
        }

        // Update last sound time if player made movement noise
        if (isMoving) {
            // Stored only while moving, so the window above measures time since the last movement.
            nbt.method_10544(LAST_SOUND_TIME_KEY, currentTime);
            player.method_5651(nbt);
        }
    }
}
