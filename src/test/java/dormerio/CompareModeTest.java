package dormerio;

import static dormerio.Host.*;
import static org.junit.Assert.*;

import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.PCGManager;
import com.microchip.mplab.modules.pcg.core.elements.Initializer;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

public class CompareModeTest {

    @Test
    public void mccpCompareSettingsLandInTheSelectedInitializer() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Compare");
        Initializer init = selected(mode);
        type(mode, "priBufValue", "0x100");
        type(mode, "secBufValue", "512");
        type(mode, "timerPeriod", "0x400");
        assertEquals("256", init.getOption("CMPA"));
        assertEquals("512", init.getOption("CMPB"));
        assertEquals("1024", init.getOption("PRL"));
        choose(mode, "compareMode", "16-Bit Dual Edge Buffered PWM");
        assertEquals("16-Bit Dual Edge Buffered PWM", init.getOption("MOD"));
        choose(mode, "outputModeBox", "Half bridge output");
        assertEquals("Half bridge output", init.getOption("OUTM"));
        type(mode, "deadTime", "0x10");
        assertEquals("16", init.getOption("DT"));
        assertEquals("16", type(mode, "deadTime", "64").getText());
        assertEquals("16", type(mode, "deadTime", "ten").getText());
        assertEquals("16", init.getOption("DT"));
        click(mode, "dtEnable");
        click(mode, "oeSync");
        click(mode, "trigEn");
        choose(mode, "syncSource", "ADC1");
        assertEquals("enabled", init.getOption("OETRIG"));
        assertEquals("enabled", init.getOption("OENSYNC"));
        assertEquals("enabled", init.getOption("TRIGEN"));
        assertEquals("ADC1", init.getOption("SYNC"));

        click(mode, "mode32");
        JComboBox<?> compareMode = control(mode, "compareMode");
        assertEquals("enabled", init.getOption("TMR32"));
        assertEquals("32-Bit Single Edge, High", init.getOption("MOD"));
        assertEquals("32-Bit Single Edge, High", compareMode.getSelectedItem());
        type(mode, "priBufValue", "0x12345678");
        assertEquals(Integer.toString(0x5678), init.getOption("CMPA"));
        assertEquals(Integer.toString(0x1234), init.getOption("CMPB"));
        type(mode, "priBufValue", "0x100");
        assertEquals("256", init.getOption("CMPA"));
        assertEquals("0", init.getOption("CMPB"));
        click(mode, "mode16");
        assertEquals(compareMode.getSelectedItem(), init.getOption("MOD"));
    }

    @Test
    public void eachOutputModeRaisesItsPinAlertAndDropsTheOldOne() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Compare");
        String[][] cases = {
            {"Push pull output", "2"}, {"Output scan", "1"}, {"Brush dc output reverse", "3"},
            {"Half bridge output", "2"}, {"Steerable single output", "1"}, {"Brush dc output forward", "3"}};
        for (String[] c : cases) {
            choose(mode, "outputModeBox", c[0]);
            assertEquals(c[0], "[" + c[1] + "]", mode.getAlerts().keySet().toString());
        }
    }

    @Test
    public void ocPinsAreListedSortedAndOtherPinsDeallocateQuietly() throws Exception {
        Module module = Module.load("MCCP1");
        Ccp_mccp_upbv1DefaultMode mode = ExampleHost.open(module, "Compare", null);
        choose(mode, "outputModeBox", "Output scan");
        for (String name : new String[]{"OC1F", "OC1C", "OC1A"}) {
            PCGManager.getManager().pinChanged(mode, module.getPin(name), true);
        }
        assertFalse(mode.getAlerts().containsKey(Ccp_mccp_upbv1DefaultMode.ALERT_NO_COMP_PIN_ID));
        assertEquals("enabled", selected(mode).getOption("OCCEN"));
        assertEquals("disabled", selected(mode).getOption("OCBEN"));
        JTable table = control(mode, "compTable");
        assertEquals("OC1A", table.getValueAt(0, 2));
        assertEquals("OC1C", table.getValueAt(1, 2));
        assertEquals("OC1F", table.getValueAt(2, 2));

        PCGManager.getManager().pinChanged(mode, module.getPin("OC1C"), false);
        for (String name : new String[]{"OCFA", "OCFB", "IC1", "TCKIA"}) {
            PCGManager.getManager().pinChanged(mode, module.getPin(name), true);
            PCGManager.getManager().pinChanged(mode, module.getPin(name), false);
        }
        assertEquals(2, table.getRowCount());
        assertEquals("OC1F", table.getValueAt(1, 2));
    }

    @Test
    public void clockChangeRefreshesTheViewerAndClosingCleansUp() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("SCCP4", "Compare");
        selected(mode).setOption("TMRPS", "1:64");
        PCGManager.getManager().firePCGEvent("clockChanged");
        assertEquals("1:64", ((JComboBox<?>) control(mode, "prescalar")).getSelectedItem());
        ExampleHost.close(mode);
        assertTrue(mode.getDataModel().getInitializers().isEmpty());
        assertEquals(0, mode.getViewer().getComponentCount());
    }
}
