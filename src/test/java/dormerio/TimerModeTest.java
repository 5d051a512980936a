/*
 * Exercises the Timer mode viewer. Period text typed in hex or decimal is stored as hex text plus
 * decimal register options, and invalid or too-large input is refused with the field put back. In
 * 32-bit mode the period is split into low and high halves. The other combos and check boxes write
 * their options into the selected initializer. The last test follows how picking a sync or clock
 * source requests a linked module and releases the one picked before.
 */
package dormerio;

import static dormerio.Host.*;
import static org.junit.Assert.*;

import com.microchip.mplab.modules.pcg.core.elements.Initializer;

import javax.swing.JTextField;

import org.junit.Test;

public class TimerModeTest {

    @Test
    public void periodTypedInHexOrDecimalLandsInTimerPeriodAndPrl() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Timer");
        Initializer init = selected(mode);
        type(mode, "timerPeriod", "0x1234");
        assertEquals("0x1234", init.getAdditionalSettingOption("timerPeriod"));
        // 0x1234 = 4660, which PRL holds as decimal text.
        assertEquals("4660", init.getOption("PRL"));
        type(mode, "timerPeriod", "1000");
        // Decimal input is shown back as upper-case hex without leading zeros, so 1000 becomes
        // 0x3E8, while PRL gets 1000.
        assertEquals("0x3E8", init.getAdditionalSettingOption("timerPeriod"));
        assertEquals("1000", init.getOption("PRL"));
        type(mode, "secTimerPeriod", "0x20");
        // The secondary period 0x20 = 32 is expected in PRH.
        assertEquals("32", init.getOption("PRH"));
    }

    @Test
    public void badOrOutOfRangePeriodIsRefusedAndPutBack() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Timer");
        type(mode, "timerPeriod", "0x100");
        // In the default 16-bit setup, 0x10000 = 65536 is one past 0xFFFF; 12ab is refused without
        // a 0x prefix; and -1 is negative. Each must leave the field showing the last good value
        // 0x100 and PRL at 256.
        for (String bad : new String[]{"0x10000", "12ab", "-1"}) {
            JTextField field = type(mode, "timerPeriod", bad);
            assertEquals("0x100", field.getText());
            assertEquals("256", selected(mode).getOption("PRL"));
        }
    }

    @Test
    public void thirtyTwoBitPeriodSplitsIntoPrlAndPrh() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Timer");
        // mode32 is clicked before typing, since in 16-bit mode a period above 0xFFFF is refused,
        // as the previous test shows.
        click(mode, "mode32");
        type(mode, "timerPeriod", "0x12345678");
        Initializer init = selected(mode);
        assertEquals("enabled", init.getOption("TMR32"));
        assertEquals("0x12345678", init.getAdditionalSettingOption("timerPeriod"));
        // The 32-bit value splits at bit 16: 0x12345678 gives PRL 0x5678 = 22136 and PRH 0x1234 =
        // 4660.
        assertEquals(Integer.toString(0x5678), init.getOption("PRL"));
        assertEquals(Integer.toString(0x1234), init.getOption("PRH"));
        // A small value must clear the high half: 0x100 leaves PRH at 0 and PRL at 256.
        type(mode, "timerPeriod", "0x100");
        assertEquals("256", init.getOption("PRL"));
        assertEquals("0", init.getOption("PRH"));
    }

    @Test
    public void timerSettingsLandInTheSelectedInitializer() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("SCCP4", "Timer");
        choose(mode, "clockSource", "SOSC");
        choose(mode, "prescalar", "1:16");
        choose(mode, "outputPS", "Special Event Trigger");
        choose(mode, "oneshotDur", "3 Extra Periods");
        choose(mode, "auxOutput", "Module Event Output");
        choose(mode, "intDuration", "Every 8th Event");
        click(mode, "mccpEnable");
        Initializer init = selected(mode);
        assertEquals("SOSC", init.getOption("CLKSEL"));
        assertEquals("1:16", init.getOption("TMRPS"));
        // Choosing Special Event Trigger stores OPSRC as enabled rather than the item text, unlike
        // the other combos here, which store their item text.
        assertEquals("enabled", init.getOption("OPSRC"));
        assertEquals("3 Extra Periods", init.getOption("OSCNT"));
        assertEquals("Module Event Output", init.getOption("AUXOUT"));
        assertEquals("Every 8th Event", init.getOption("IOPS"));
        assertEquals("enabled", init.getOption("CCPON"));
        // trigger settings are only offered on the system clock
        choose(mode, "clockSource", "FCY");
        // These clicks come after FCY is chosen again; with SOSC still chosen, the trigger boxes
        // are not exercised.
        click(mode, "trigEn");
        click(mode, "retrigEn");
        click(mode, "oneshotEn");
        click(mode, "altSyncEn");
        assertEquals("enabled", init.getOption("TRIGEN"));
        assertEquals("enabled", init.getOption("RTRGEN"));
        assertEquals("enabled", init.getOption("ONESHOT"));
        assertEquals("enabled", init.getOption("ALTSYNC"));
    }

    @Test
    public void linkedModulesAreRequestedAndReleasedOnChange() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Timer");
        choose(mode, "syncSource", "TMR1");
        assertEquals("TMR1", selected(mode).getOption("SYNC"));
        assertTrue(mode.getRequestedModules().contains("TMR1"));
        // Each change is expected to release the module requested for the previous choice while
        // requesting the new one.
        choose(mode, "syncSource", "SCCP5");
        assertFalse(mode.getRequestedModules().contains("TMR1"));
        assertTrue(mode.getRequestedModules().contains("SCCP5"));
        choose(mode, "clockSource", "CLC2");
        assertTrue(mode.getRequestedModules().contains("CLC2"));
        // Choosing FCY requests no module in place of CLC2, which is released.
        choose(mode, "clockSource", "FCY");
        assertFalse(mode.getRequestedModules().contains("CLC2"));
    }
}
