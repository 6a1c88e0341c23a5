/*
 * Defines the mod's item. When field_9236 is false, its use handler plays a sound at the user,
 * applies three timed effects, spawns two particle bursts if the world is a server world, sends a
 * styled message and starts a 100-tick cooldown on the held stack. Both sides return the same
 * constant. Every stack is marked to glint, and the tooltip is a fixed list of nine lines.
 */
package telvatro.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * The Whispered Hollow Realms item - a cursed artifact that connects players to echoes from the depths.
 * When used directly, it grants protective effects for a short period.
 */
public class WhisperedHollowRealmsItem extends class_1792 {

    /**
     * Settings arrive with the registry key already attached by the registration helper, so they
     * are forwarded unchanged.
     */
    public WhisperedHollowRealmsItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The stack in the used hand is read up front only so the cooldown at the end can target
        // it.
        class_1799 itemStack = user.method_5998(hand);

        // The sanity mixin checks this same flag to skip client ticks; when it is true, nothing
        // below runs and the method goes straight to the return.
        if (!world.field_9236) {
            // Play whisper sound effect
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14696, class_3419.field_15248, 0.8f, 0.7f);

            // Grant protective effects
            user.method_6092(new class_1293(class_1294.field_5925, 20 * 60, 0)); // 1 minute of night vision
            // Amplifier 1 is level II; 20 * 30 is 600 ticks at 20 ticks per second.
            user.method_6092(new class_1293(class_1294.field_5907, 20 * 30, 1)); // 30 seconds resistance
            user.method_6092(new class_1293(class_1294.field_5906, 20 * 20, 0)); // 20 seconds slow falling

            // Add some visual feedback
            if (world instanceof class_3218 serverWorld) {
                // Twenty particles spread 0.5 on each axis at speed 0.1, one block above the
                // user's position.
                serverWorld.method_65096(class_2398.field_11214,
                    user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                    20, 0.5, 0.5, 0.5, 0.1);

                // Ten particles with a tighter 0.3 spread, half a block up.
                serverWorld.method_65096(class_2398.field_22246,
                    user.method_23317(), user.method_23318() + 0.5, user.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.05);
            }

            // Display a cryptic message
            user.method_7353(class_2561.method_43470("The whispers of the hollow echo through your mind...")
                .method_27695(class_124.field_1064, class_124.field_1056), false);

            // Cooldown to prevent spam
            user.method_7357().method_62835(itemStack, 100);
        }

        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Always glowing for extra cursed appearance
        return true;
    }

    /**
     * The context, display component and type are ignored, so every stack gets the same lines;
     * each empty literal yields a blank spacer line.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43470("Echoes of the Hollow")
            .method_27695(class_124.field_1080, class_124.field_1056));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("A cursed artifact from the depths")
            .method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43470("where sound becomes weapon")
            .method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Right-click to attune to the hollow")
            .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("• Grants night vision")
            .method_27692(class_124.field_1078));
        textConsumer.accept(class_2561.method_43470("• Provides protection from darkness")
            .method_27692(class_124.field_1078));
        textConsumer.accept(class_2561.method_43470("• Allows safe passage through tunnels")
            .method_27692(class_124.field_1078));
    }
}
