/*
 * Runs the example host's main with chosen arguments, catching everything it prints to stdout or
 * stderr in one string. Each test checks that expected substrings appear and, in some tests, that
 * others do not. The run stored in START happens once, when the class loads, and is shared by the
 * first four tests; the other tests make their own runs.
 */
package telvatro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

// Runs the example host, with the Fabric Loader stand-in as system class loader
class WhisperedHollowRealmsTest {
    /**
     * Zero seconds means no ticks, so this output holds only startup, the item use, the glint and
     * the tooltip.
     */
    private static final String START = run("64", "15", "0", "item");

    @Test
    void modStartRegistersTheItemInTheToolsTab() {
        shows(START, "Tools & Utilities: whispered-hollow-realms-gdohg7ai:whispered_hollow_realms_gdohg7ai, max stack 1");
    }

    @Test
    void clientStartLogs() {
        shows(START, "Client Initializer loaded.");
    }

    @Test
    void usingTheItemProtectsThePlayer() {
        shows(START, "Used: success true", "night_vision, duration=1200, amplifier=0", "resistance, duration=600, amplifier=1",
            "slow_falling, duration=400, amplifier=0", "echo through your mind... [dark_purple, italic]",
            "use sound: entity.enderman.ambient", "use particles: 20 portal", "10 soul_fire_flame", "Cooling down: true");
    }

    @Test
    void theItemGlintsAndShowsItsTooltip() {
        // Joining with "\nTooltip: " prefixes every tooltip line after "Glint: true", empty
        // strings stand for blank tooltip lines, and the final "\n" makes the last line match only
        // when it ends there.
        shows(START, String.join("\nTooltip: ", "Glint: true", "Echoes of the Hollow [gray, italic]", "",
            "A cursed artifact from the depths [dark_gray]", "where sound becomes weapon [dark_gray]", "",
            "Right-click to attune to the hollow [yellow]", "• Grants night vision [blue]",
            "• Provides protection from darkness [blue]", "• Allows safe passage through tunnels [blue]\n"));
    }

    @Test
    void inAClientWorldNeitherTheItemNorTheMixinActs() {
        // Y 20, light 0, 2 seconds gives 40 ticks, so exactly one sanity line is printed, at tick
        // 40. It must show null, meaning nothing was stored.
        String out = run("20", "0", "2", "item", "client", "move");
        shows(out, "Used: success true\nCooling down: false", "40 sanity: null");
        assertFalse(out.contains(" effect:") || out.contains("message:"));
    }

    @Test
    void sanityFallsByTwoToZeroInTheDarkAndShowsHowLow() {
        // 120 seconds is 2400 ticks. The expected values are sanity 98 at tick 40 and 0 by tick
        // 2400, while "70%" must never appear.
        String out = run("50", "7", "120");
        shows(out, "40 sanity: 98", "2400 sanity: 0", "68% [green]", "50% [green]", "48% [yellow]", "20% [yellow]", "18% [red]",
            "nausea, duration=60", "weakness, duration=60", "grow louder... [red] (overlay)", "sound: entity.enderman.scream");
        assertFalse(out.contains("70%"));
    }

    @Test
    void withTheItemSanityFallsByOneToTwentyWhereShadowsDance() {
        // 400 seconds is 8000 ticks. With the item, sanity is expected at 99 by tick 40 and at 20
        // by tick 8000.
        String out = run("20", "0", "400", "item");
        shows(out, "40 sanity: 99", "8000 sanity: 20", "blindness, duration=40", "shadows dance at the edge of your vision... [gray]");
        assertFalse(out.contains("nausea"));
    }

    @Test
    void aMovingPlayerInTheLightIsHeardUnlessTheItemMufflesIt() {
        // Light 8 with movement for 300 seconds, i.e. 6000 ticks, where sanity is expected to
        // remain 100.
        String heard = run("50", "8", "300", "move");
        shows(heard, "6000 sanity: 100", "stirs in the darkness... [red]", "entity.enderman.stare");
        // Heard standing too, a second after moving (sanity shows then)
        assertTrue(heard.matches("(?s).*tick (\\d+) particles: 5 smoke\ntick \\1 sanity.*"));
        String out = run("50", "8", "300", "move", "item");
        shows(out, "muffles your presence... [blue]");
        assertFalse(out.contains("stirs"));
    }

    private static void shows(String out, String... parts) {
        // The part is passed as the failure message, so a failing assertion names the missing
        // text.
        for (String part : parts) assertTrue(out.contains(part), part);
    }

    private static String run(String... args) {
        // The old streams are kept so the finally block restores them even when main throws.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        // Stderr goes into the same buffer, so text the mod writes to either stream is checked in
        // one string.
        System.setErr(System.out);
        try {
            WhisperedHollowRealmsExample.main(args);
        } catch (Exception e) {
            // Wrapping as an unchecked error lets run serve the static field initializer, which
            // cannot throw checked exceptions.
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return captured.toString();
    }
}
