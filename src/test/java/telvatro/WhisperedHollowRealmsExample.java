/*
 * Drives the mod outside a game. It reads up to three leading numbers (Y, light, seconds; defaults
 * 64, 15, 60) and starts the loader's entry points. It prints the Tools tab entries, builds a
 * server world, or a client one with the "client" switch, and places a player in it. With the
 * "item" switch it uses the item; it always prints glint and tooltip. It then runs 20 ticks per
 * second, printing each tick's world events and, every 40 ticks, the sanity value read from the
 * player's saved data.
 */
package telvatro;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;

// The host's part: a world, a player and ticks. Arguments: Y, light level, seconds (64 15 60), then any of item, move, client
public class WhisperedHollowRealmsExample {
    public static void main(String[] args) throws Exception {
        List<String> switches = List.of(args);
        double[] numbers = {64, 15, 60};
        // Numbers are taken only from the front: the loop stops at the first argument with
        // anything but digits, dots or minus. So "50 item" sets Y to 50 and leaves light 15 and
        // seconds 60.
        for (int i = 0; i < Math.min(3, args.length) && args[i].matches("[-\\d.]+"); i++) numbers[i] = Double.parseDouble(args[i]);
        // This must run before the registry lookup below, because the entry points are what
        // register the item.
        FabricLoader.start();
        // Invoking the Tools tab event runs every listener added to it, handing each a consumer
        // that prints the id and max stack of whatever it adds.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker()
            .accept(i -> System.out.println("Tools & Utilities: " + i.settings.key.value() + ", max stack " + i.settings.maxCount));

        int light = (int) numbers[1];
        class_1937 world = switches.contains("client") ? new class_1937(true, light) : new class_3218(light);
        class_1657 player = new class_1657(world);
        player.y = numbers[0];
        class_1792 item = class_7923.field_41178.get(
            class_2960.method_60655(WhisperedHollowRealms.MOD_ID, "whispered_hollow_realms_gdohg7ai"));
        class_1799 stack = new class_1799(item);
        if (switches.contains("item")) {
            // Slot 0 is the slot the player returns for any hand, so the use call below finds this
            // stack.
            player.method_31548().slots[0] = stack;
            System.out.println("Used: success " + (item.method_7836(world, player, class_1268.field_5808) == class_1269.field_5812));
            report("use", world);
            System.out.println("Cooling down: " + player.method_7357().containsKey(item));
        }
        System.out.println("Glint: " + item.method_7886(stack));
        item.method_67187(stack, null, null, line -> System.out.println("Tooltip: " + line), null);

        // The run length is seconds times 20, e.g. 60 gives ticks 1 to 1200; 0 seconds runs no
        // tick.
        for (int tick = 1; tick <= numbers[2] * 20; tick++) {
            // move: a second moving, a second standing
            player.velocity = new class_243(switches.contains("move") && (tick - 1) % 40 < 20 ? 0.2 : 0, 0, 0);
            world.time++;
            player.method_5773();
            report("tick " + tick, world);
            if (tick % 40 == 0) {
                System.out.println("tick " + tick + " sanity: "
                    + player.method_5647(new class_2487()).method_10550("whispered_hollow_sanity").orElse(null));
            }
        }
    }

    /**
     * The events are cleared after printing, so each line is printed once, under the step that
     * produced it.
     */
    private static void report(String when, class_1937 world) {
        world.events.forEach(line -> System.out.println(when + " " + line));
        world.events.clear();
    }
}
