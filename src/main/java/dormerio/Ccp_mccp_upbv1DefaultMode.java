/*
 * Configures one capture/compare/timer peripheral instance (MCCP or SCCP) in the mode it was built
 * for, "Timer", "Capture" or "Compare", for the code generator. A configuration model holds a list
 * of initializers; enableMode makes sure one exists and builds the single viewer for the mode.
 * Viewer edits arrive in viewerChanged, which updates the selected initializer, keeps hex display
 * strings and decimal register values in step, claims or releases linked resources and raises pin
 * alerts. Pin callbacks set pin direction and output enables, and reloadConfiguration rebuilds
 * initializers from saved data. The codeGenerated flag and addToGenerateList share one rule: any
 * change after a successful generation queues the module again.
 */
package dormerio;

import com.microchip.mplab.modules.pcg.core.ModeContainer;
import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.ModuleMode;
import com.microchip.mplab.modules.pcg.core.PCGManager;
import com.microchip.mplab.modules.pcg.core.elements.Initializer;
import com.microchip.mplab.modules.pcg.core.elements.ModuleData;
import com.microchip.mplab.modules.pcg.core.elements.Pin;
import com.microchip.mplab.modules.pcg.core.elements.Register;
import com.microchip.mplab.modules.pcg.core.elements.ReloadModuleData;
import com.microchip.mplab.modules.pcg.core.elements.SaveConfigurationData;
import com.microchip.mplab.modules.pcg.core.events.ModuleEvent;
import com.microchip.mplab.modules.pcg.core.events.ModuleEventListener;
import com.microchip.mplab.modules.pcg.core.events.PCGEvent;
import com.microchip.mplab.modules.pcg.core.events.ViewerEvent;
import com.microchip.mplab.modules.pcg.core.events.ViewerEventListener;
import com.microchip.mplab.modules.pcg.core.models.ModuleConfigurationModel;

import java.util.Iterator;

/**
 * Receives both viewer events and code generator events; every behaviour branches on the mode
 * string given at construction.
 */
public class Ccp_mccp_upbv1DefaultMode extends ModuleMode implements ViewerEventListener, ModuleEventListener {

    /**
     * Only the viewer for the current mode is created, by enableMode; the other three stay null,
     * which is why cleanUp checks each one.
     */
    private Ccp_mccp_upbv1DefaultModeViewerTimer viewerTimer;
    private Ccp_mccp_upbv1DefaultModeViewerCapture viewerCapture;
    private Ccp_mccp_upbv1DefaultModeViewerCompare viewerCompare;
    private Ccp_mccp_upbv1DefaultModeViewerSccpCompare viewerSccpCompare;
    /**
     * Created in the constructor, and again in enableMode or reloadConfiguration only if it is
     * null.
     */
    private Ccp_mccp_upbv1DefaultConfiguration model;
    /**
     * Set true by codeGenerationSuccessful; the change handlers reset it to false as they re-add
     * the module to the generate list, so each change after a generation queues it only once.
     */
    private boolean codeGenerated;
    /**
     * Compared by exact string against "Timer", "Capture" and "Compare"; any other value gives a
     * null viewer, null templates and no mode-specific presets.
     */
    private String MccpMode;

    /**
     * Aliases passed to getOptionByAlias and getSettingByAlias to reach register fields and their
     * setting lists.
     */
    public static final String CLOCK_SOURCE = "CLKSEL";
    public static final String PRESCALAR = "TMRPS";
    public static final String TIMER32 = "TMR32";
    public static final String CCPEN = "CCPON";
    public static final String GATING = "ASDG";

    /**
     * PRI_PERIOD and TMR_32_PERIOD_LOWER name the same field, as do TRIG_PERIOD and
     * SEC_BUF_PERIOD, so writes through either name land on the same register value.
     */
    public static final String PRI_PERIOD = "PRL";
    public static final String SEC_PERIOD = "PRH";
    public static final String TMR_32_PERIOD_LOWER = "PRL";
    public static final String TMR_32_PERIOD_UPPER = "PRH";
    public static final String TRIG_PERIOD = "CMPB";
    public static final String PRI_BUF_PERIOD = "CMPA";
    public static final String SEC_BUF_PERIOD = "CMPB";

    /**
     * Keys of additional settings on each initializer; they hold the "0x..." strings that the
     * viewers display, separate from the decimal register values.
     */
    public static final String PRI_TIMER_VALUE = "timerPeriod";
    public static final String SEC_TIMER_VALUE = "secTimerPeriod";
    public static final String TRIG_TIMER_VALUE = "trigTimerPeriod";
    public static final String PRI_BUF_VALUE = "priBufValue";
    public static final String SEC_BUF_VALUE = "secBufValue";

    public static final String PRI_TIMER_DEFAULT_VALUE = "0x0000";
    public static final String SEC_TIMER_DEFAULT_VALUE = "0x0000";
    public static final String TIMER_32_DEFAULT_VALUE = "0x0000";
    public static final String TRIG_TIMER_DEFAULT_VALUE = "0x0000";

    public static final String SYNC_SOURCE = "SYNC";
    public static final String OUTPUT_PS = "OPSRC";

    public static final String OUTPUT_MODE = "OUTM";
    public static final String OUTPUT_ENABLE_SYNC = "OENSYNC";
    /**
     * SPL_TRIGGER_ENABLE and TRIG_ENABLE are the same alias.
     */
    public static final String SPL_TRIGGER_ENABLE = "TRIGEN";
    public static final String DT_ENABLE = "OETRIG";

    public static final String ONESHOT_DURATION = "OSCNT";
    public static final String ONESHOT = "ONESHOT";
    public static final String TRIG_ENABLE = "TRIGEN";
    public static final String RETRIG_ENABLE = "RTRGEN";
    public static final String ALT_SYNC_ENABLE = "ALTSYNC";
    public static final String AUX_OUTPUT = "AUXOUT";
    public static final String INT_DURATION = "IOPS";


    public static final String CCP_MODE = "MOD";
    public static final String CAPTURE_PIN = "ICSEL";
    public static final String CCSEL_MODE = "CCSEL";
    public static final String DEAD_TIME = "DT";
    public static final String DEAD_TIME_SETTING = "deadTime";

    /**
     * Used both as interrupt source ids and as keys in the saved configuration.
     */
    public static final String CCP_INTERRUPT = "CCPI";
    public static final String CCT_INTERRUPT = "CCTI";

    public static final String CCP_INTERRUPT_DESCRIPTION = "MCCP Capture/Compare Interrupt";
    public static final String CCT_INTERRUPT_DESCRIPTION = "MCCP Timer Interrupt";

    /**
     * Each alert id is paired with the message that follows it; reportAlert and removeAlert work
     * on these ids.
     */
    public static final int ALERT_NO_CAP_PIN_ID = 0;
    public static final String ALERT_NO_CAP_PIN_MESSAGE
            = "Please select the corresponding IC pin from the Pin Manager";
    public static final int ALERT_NO_COMP_PIN_ID = 1;
    public static final String ALERT_NO_COMP_PIN_MESSAGE
            = "Output mode reqires at least one OC pin selected from the Pin Manager";
    public static final int ALERT_NO_COMP_PAIR_ID = 2;
    public static final String ALERT_NO_COMP_PAIR_MESSAGE
            = "Output mode reqires at least one pair of OC pins selected from the Pin Manager";
    public static final int ALERT_NO_BRUSH_DC_ID = 3;
    public static final String ALERT_NO_BRUSH_DC_MESSAGE
            = "Output mode reqires OCA, OCB, OCC and OCD pins selected from the Pin Manager";

    /**
     * True while an IC pin is allocated; the CAPTURE_PIN handler reads it to decide whether to
     * show the missing-pin alert.
     */
    private boolean icPin = false;
    /**
     * Module name with its prefix removed, e.g. "MCCP2" gives "2"; stays null if the name contains
     * neither prefix.
     */
    String instanceNumber;

    /**
     * Hex strings from the last edit in each width, kept so that toggling TIMER32 restores what
     * the user entered for that width instead of resetting it.
     */
    String old16TimerVal = "0x0000";
    String old32TimerVal = "0x0000";
    String old16BufVal = "0x0000";
    String old32BufVal = "0x0000";

    /**
     * Decimal counterparts of the hex caches, written to the register aliases when the width is
     * toggled; after an edit they hold plain decimal digits.
     */
    String old16TimerValDec = "0x0000";
    String old32TimerValDec = "0x0000";
    String old16BufValDec = "0x0000";
    String old32BufValDec = "0x0000";

    /**
     * Secondary timer and buffer caches; the 32-bit secondary timer and buffer decimals are filled
     * from the upper 16 bits of a primary value.
     */
    String old16SecTimerVal = "0x0000";
    String old32SecTimerVal = "0x0000";
    String old16SecBufVal = "0x0000";
    String old32SecBufVal = "0x0000";

    String old16SecTimerValDec = "0x0000";
    String old32SecTimerValDec = "0x0000";
    String old16SecBufValDec = "0x0000";
    String old32SecBufValDec = "0x0000";


    //______________________________________________
    public Ccp_mccp_upbv1DefaultMode(Module moduleBase, String mode, String comment) {
        // The mode string goes to the base class only as a comment; the mode itself is kept in
        // MccpMode.
        super(moduleBase, comment);

        MccpMode = mode;

        if (moduleBase.getModuleName().contains("MCCP")) {
            // replaceAll removes every occurrence, so "MCCP3" yields "3".
            instanceNumber = moduleBase.getModuleName().replaceAll("MCCP", "");
        } else if (moduleBase.getModuleName().contains("SCCP")) {
            instanceNumber = moduleBase.getModuleName().replaceAll("SCCP", "");
        }

        // The model needs the mode and instance number, so it is built only after both are known.
        model = new Ccp_mccp_upbv1DefaultConfiguration(MccpMode, instanceNumber);
        model.setFunctionPrefix("drv_");
    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator if a pin was allocated to this module.
     * This method is only called after requestPin has been called.
     *
     * @param pin     - A reference to the allocated pin.
     * @return String - Suggested user label or <code>null</code> if you don't want a suggestion.
     */
    public String pinAllocated(Pin pin) {

        // The checks below match on the custom name, so it is set first to the pin's name within
        // this module.
        pin.setCustomName(pin.getNameInUsingModule());

        // "IC" is tested before "OC", so a name containing both is treated as a capture input.
        if (pin.getCustomName().contains("IC")) {
            icPin = true;
            removeAlert(ALERT_NO_CAP_PIN_ID);

            // A capture input pin is configured as a digital input with its weak pull-up off.
            setInputPin(pin);
        } else if (pin.getCustomName().contains("OC")) {

            // Fault pins go to setInputPin inside setOutputEnable; the rest become outputs and
            // model channels.
            setOutputEnable(pin);

            // Cleared for every OC-named pin, fault pins included; pair and brush alerts stay up.
            removeAlert(ALERT_NO_COMP_PIN_ID);
        } else if (pin.getCustomName().contains("TCK")) {
            setInputPin(pin);
        }

        // Requests focus, and queues regeneration only if code had already been generated.
        requestFocusAndGenerate(true);

        // Update viewer with new pin mappings.
        displayCurrentInitializerSettings();

        // Null means no label is suggested.
        return null;

    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator when the user removes the allocation of a pin. The user can
     * do this by right clicking on a pin. The pin will be assigned to custom non-module labels.
     *
     * @param pin - Reference to the pin whose allocation was removed.
     */
    public void pinDeallocated(Pin pin) {

        // Drops the pin's channel from the model before the alert check.
        removePin(pin);
        requestFocusAndGenerate(true);

        // Relies on the custom name set in pinAllocated.
        if (pin.getCustomName().contains("IC")) {
            icPin = false;

            // If the selected capture source still names an IC pin, none is left to back it, so
            // the alert is raised.
            String pinVal = model.getSelectedInitializer().getOption(CAPTURE_PIN);

            if (pinVal.contains("IC")) {
                reportAlert(ALERT_NO_CAP_PIN_ID, ALERT_NO_CAP_PIN_MESSAGE);
            }
        }

    }

    /**
     * Adds a new initializer with default period and buffer values and selects it.
     *
     * @param name - Name of the new initializer.
     */
    private void addNewInitializer(String name) {

        // Builds an initializer seeded from the module's registers, sets default display values
        // and makes it the selection.
        Initializer init = new Initializer(name);

        ModuleData moduleData = super.getModuleData();

        // Every register interface of the module is added so the new initializer starts from the
        // module's register defaults.
        Iterator<Register> registersIterator = moduleData.getRegistersIterator();
        while (registersIterator.hasNext()) {
            Register value = registersIterator.next();
            init.add(value.getRegisterInterface());
        }

        // Every display value starts as "0x0000"; the buffers reuse the timer defaults.
        init.setAdditionalSetting(PRI_TIMER_VALUE, PRI_TIMER_DEFAULT_VALUE);
        init.setAdditionalSetting(SEC_TIMER_VALUE, SEC_TIMER_DEFAULT_VALUE);
        init.setAdditionalSetting(TRIG_TIMER_VALUE, TRIG_TIMER_DEFAULT_VALUE);
        init.setAdditionalSetting(PRI_BUF_VALUE, PRI_TIMER_DEFAULT_VALUE);
        init.setAdditionalSetting(SEC_BUF_VALUE, SEC_TIMER_DEFAULT_VALUE);

        model.addInitializer(init);

        // Selects the newly appended initializer, the last index; this must come before the alias
        // updates below, which act on the selection.
        model.setSelectedInitializer(model.getInitializers().size() - 1);

        // Mode presets; Capture also sets its sync source. An unknown mode keeps register
        // defaults.
        if (MccpMode.equals("Timer")) {
            model.updateSelectedInitializerByAlias(CCSEL_MODE, "disabled");
            model.updateSelectedInitializerByAlias(CCP_MODE, "16-Bit/32-Bit Timer");
        } else if (MccpMode.equals("Capture")) {
            model.updateSelectedInitializerByAlias(CCSEL_MODE, "enabled");
            model.updateSelectedInitializerByAlias(SYNC_SOURCE, "None;Auto Rollover");
            model.updateSelectedInitializerByAlias(CCP_MODE, "Edge Detect");
        } else if (MccpMode.equals("Compare")) {
            model.updateSelectedInitializerByAlias(CCSEL_MODE, "disabled");
            model.updateSelectedInitializerByAlias(CCP_MODE, "16-Bit Single Edge, High");
        }
    }

    //___________________________________________________________
    /**
     * Updates configuration window in open in viewer.
     */
    private void displayCurrentInitializerSettings() {

        // Needs an initializer and the viewer for the mode, both created by enableMode.
        int selectedInitializerIndex = model.getSelectedInitializerIndex();
        Initializer initializer = model.getSelectedInitializer();
        ModuleData data = super.getModuleData();

        // Timer and Compare viewers get period and buffer values from the hex additional settings;
        // Capture gets no values at all.
        if (MccpMode.equals("Timer")) {

            viewerTimer.displayCurrentInitializerSettings(selectedInitializerIndex, MccpMode,
                    initializer.getOptionByAlias(TIMER32), initializer.getOptionByAlias(CLOCK_SOURCE),
                    initializer.getOptionByAlias(PRESCALAR), initializer.getOptionByAlias(CCPEN),
                    initializer.getAdditionalSettingOption(PRI_TIMER_VALUE),
                    initializer.getAdditionalSettingOption(SEC_TIMER_VALUE),
                    initializer.getAdditionalSettingOption(TRIG_TIMER_VALUE), initializer.getOptionByAlias(OUTPUT_PS),
                    initializer.getOptionByAlias(SYNC_SOURCE), initializer.getOptionByAlias(SPL_TRIGGER_ENABLE),
                    initializer.getOptionByAlias(RETRIG_ENABLE), initializer.getOptionByAlias(ONESHOT),
                    initializer.getOptionByAlias(ALT_SYNC_ENABLE), initializer.getOptionByAlias(ONESHOT_DURATION),
                    initializer.getOptionByAlias(INT_DURATION), initializer.getOptionByAlias(AUX_OUTPUT),
                    data.getSettingByAlias(SYNC_SOURCE));
        } else if (MccpMode.equals("Capture")) {

            // Capture shows only clock, width, enable, mode, capture source and interrupt
            // duration.
            viewerCapture.displayCurrentInitializerSettings(selectedInitializerIndex, MccpMode,
                    initializer.getOptionByAlias(TIMER32), initializer.getOptionByAlias(CLOCK_SOURCE),
                    initializer.getOptionByAlias(PRESCALAR), initializer.getOptionByAlias(CCPEN),
                    initializer.getOptionByAlias(CCP_MODE), initializer.getOptionByAlias(CAPTURE_PIN),
                    initializer.getOptionByAlias(INT_DURATION));
        } else if (MccpMode.equals("Compare")) {

            // MCCP and SCCP compare viewers differ in arguments: only MCCP receives output mode,
            // dead-time enable and dead time.
            if (data.getModuleName().contains("MCCP")) {
                viewerCompare.displayCurrentInitializerSettings(selectedInitializerIndex, MccpMode,
                        initializer.getOptionByAlias(TIMER32), initializer.getOptionByAlias(CLOCK_SOURCE),
                        initializer.getOptionByAlias(PRESCALAR), initializer.getOptionByAlias(CCPEN),
                        initializer.getAdditionalSettingOption(PRI_BUF_VALUE),
                        initializer.getAdditionalSettingOption(SEC_BUF_VALUE),
                        initializer.getAdditionalSettingOption(PRI_TIMER_VALUE),
                        initializer.getOptionByAlias(OUTPUT_PS), initializer.getOptionByAlias(SYNC_SOURCE),
                        initializer.getOptionByAlias(SPL_TRIGGER_ENABLE), initializer.getOptionByAlias(RETRIG_ENABLE),
                        initializer.getOptionByAlias(ONESHOT), initializer.getOptionByAlias(ALT_SYNC_ENABLE),
                        initializer.getOptionByAlias(ONESHOT_DURATION), initializer.getOptionByAlias(INT_DURATION),
                        initializer.getOptionByAlias(AUX_OUTPUT), initializer.getOptionByAlias(OUTPUT_MODE),
                        initializer.getOptionByAlias(CCP_MODE), initializer.getOptionByAlias(OUTPUT_ENABLE_SYNC),
                        initializer.getOptionByAlias(DT_ENABLE), initializer.getOptionByAlias(DEAD_TIME),
                        data.getSettingByAlias(SYNC_SOURCE), data.getSettingByAlias(CCP_MODE));
            } else {
                viewerSccpCompare.displayCurrentInitializerSettings(selectedInitializerIndex, MccpMode,
                        initializer.getOptionByAlias(TIMER32), initializer.getOptionByAlias(CLOCK_SOURCE),
                        initializer.getOptionByAlias(PRESCALAR), initializer.getOptionByAlias(CCPEN),
                        initializer.getAdditionalSettingOption(PRI_BUF_VALUE),
                        initializer.getAdditionalSettingOption(SEC_BUF_VALUE),
                        initializer.getAdditionalSettingOption(PRI_TIMER_VALUE),
                        initializer.getOptionByAlias(OUTPUT_PS), initializer.getOptionByAlias(SYNC_SOURCE),
                        initializer.getOptionByAlias(SPL_TRIGGER_ENABLE), initializer.getOptionByAlias(RETRIG_ENABLE),
                        initializer.getOptionByAlias(ONESHOT), initializer.getOptionByAlias(ALT_SYNC_ENABLE),
                        initializer.getOptionByAlias(ONESHOT_DURATION), initializer.getOptionByAlias(INT_DURATION),
                        initializer.getOptionByAlias(AUX_OUTPUT), initializer.getOptionByAlias(CCP_MODE),
                        initializer.getOptionByAlias(OUTPUT_ENABLE_SYNC),
                        data.getSettingByAlias(SYNC_SOURCE), data.getSettingByAlias(CCP_MODE));
            }
        }
    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator to retrieve a reference to the viewer for this module.
     *
     * @return - Reference to the newly instantiated viewer.
     */
    public ModeContainer getViewer() {

        // Returns the viewer built by enableMode, so the result is null before enableMode runs or
        // for an unknown mode.
        if (MccpMode.equals("Timer")) {
            return viewerTimer;
        } else if (MccpMode.equals("Capture")) {
            return viewerCapture;
        } else if (MccpMode.equals("Compare")) {
            ModuleData data = super.getModuleData();

            // Same name test as enableMode, so the returned viewer is the one that was built.
            if (data.getModuleName().contains("MCCP")) {
                return viewerCompare;
            } else {
                return viewerSccpCompare;
            }
        }
        return null;
    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator when this module mode is selected as the current mode.
     */
    public void enableMode() {

        ModuleData data = super.getModuleData();

        // Guards against a null model before it is used below.
        if (model == null) {
            model = new Ccp_mccp_upbv1DefaultConfiguration(MccpMode, instanceNumber);
        }

        // Guarantees at least one initializer so getSelectedInitializer and the viewers have data.
        if (model.getInitializers().isEmpty()) {
            addNewInitializer("Initialize");
        }

        if (MccpMode.equals("Timer")) {
            // Each call builds a new viewer and replaces any earlier one; the viewer shares the
            // model's initializer list and reports back to this object.
            viewerTimer = new Ccp_mccp_upbv1DefaultModeViewerTimer(model.getInitializers(),
                    data.getSettingByAlias(CLOCK_SOURCE), data.getSettingByAlias(PRESCALAR),
                    data.getSettingByAlias(SYNC_SOURCE), data.getSettingByAlias(ONESHOT_DURATION),
                    data.getSettingByAlias(AUX_OUTPUT), data.getSettingByAlias(INT_DURATION));

            viewerTimer.setName(getModuleName());
            viewerTimer.addViewerListener(this);
            // Pushes the saved interrupt choice into the new viewer.
            viewerTimer.setMCCPInterrupt(model.getUseInterrupt());

        } else if (MccpMode.equals("Capture")) {
            viewerCapture = new Ccp_mccp_upbv1DefaultModeViewerCapture(model.getInitializers(),
                    data.getSettingByAlias(CLOCK_SOURCE), data.getSettingByAlias(PRESCALAR),
                    data.getSettingByAlias(CAPTURE_PIN), data.getSettingByAlias(CCP_MODE), data.getSettingByAlias(INT_DURATION));

            viewerCapture.setName(getModuleName());
            viewerCapture.addViewerListener(this);
            viewerCapture.setMCCPInterrupt(model.getUseInterrupt());

            // Capture refreshes here and again at the end of the method.
            displayCurrentInitializerSettings();

        } else if (MccpMode.equals("Compare")) {
            if (data.getModuleName().contains("MCCP")) {
                // The compare viewers also receive a table model taken from the configuration
                // model.
                viewerCompare = new Ccp_mccp_upbv1DefaultModeViewerCompare(model.getNewTableModel(),
                        model.getInitializers(), data.getSettingByAlias(CLOCK_SOURCE),
                        data.getSettingByAlias(PRESCALAR), data.getSettingByAlias(SYNC_SOURCE),
                        data.getSettingByAlias(ONESHOT_DURATION), data.getSettingByAlias(OUTPUT_MODE),
                        data.getSettingByAlias(AUX_OUTPUT), data.getSettingByAlias(CCP_MODE), data.getSettingByAlias(INT_DURATION));

                viewerCompare.setName(getModuleName());
                viewerCompare.addViewerListener(this);
                viewerCompare.setMCCPInterrupt(model.getUseInterrupt());
            } else {
                viewerSccpCompare = new Ccp_mccp_upbv1DefaultModeViewerSccpCompare(model.getNewTableModel(),
                        model.getInitializers(), data.getSettingByAlias(CLOCK_SOURCE),
                        data.getSettingByAlias(PRESCALAR), data.getSettingByAlias(SYNC_SOURCE),
                        data.getSettingByAlias(ONESHOT_DURATION), data.getSettingByAlias(AUX_OUTPUT),
                        data.getSettingByAlias(CCP_MODE), data.getSettingByAlias(INT_DURATION));

                viewerSccpCompare.setName(getModuleName());
                viewerSccpCompare.addViewerListener(this);
                viewerSccpCompare.setMCCPInterrupt(model.getUseInterrupt());
            }
        }

        // Width flags are recomputed from all initializers before the first display.
        setBitMode();
        displayCurrentInitializerSettings();

    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator for any additional set up that this module mode may require.
     * This method is called after all modes have been created.
     */
    public void additionalActions() {
        // Register this class as a listener for parameter change events on the PCG
        PCGManager.getManager().addPCGListener(this);

        // Queues the module for generation once all modes exist.
        addToGenerateList();

        needsFocus();
    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator to perform any clean up operations or discard any stored data
     * from this module. This method is called when the project closes or when a new device package
     * has been selected for this module by the user.
     */
    public void cleanUp() {

        // Only the mode's viewer exists, so each one is checked for null.
        if (viewerTimer != null) {
            viewerTimer.cleanUp();
        }

        if (viewerCapture != null) {
            viewerCapture.cleanUp();
        }

        if (viewerCompare != null) {
            viewerCompare.cleanUp();
        }

        if (viewerSccpCompare != null) {
            viewerSccpCompare.cleanUp();
        }

        if (model != null) {
            model.cleanUp();
        }

    }

    /**
     * @return the initializers and interrupt settings to be saved
     */
    public SaveConfigurationData getSaveConfiguration() {
        // Saves all initializers; the reload side reads these settings back in
        // reloadConfiguration.
        SaveConfigurationData retVal = new SaveConfigurationData(model.getInitializers());
        // Both keys are written from model.getUseInterrupt(); reload compares each with "true",
        // the form Boolean.toString produces.
        retVal.addSetting(CCP_INTERRUPT, Boolean.toString(model.getUseInterrupt()));
        retVal.addSetting(CCT_INTERRUPT, Boolean.toString(model.getUseInterrupt()));

        retVal.setSaveProperty("mcc.save.pin", "auto");
        return retVal;
    }

    /**
     * @return the name of this mode
     */
    public String getConfigurationDescription() {

        return getModeName();
    }

    /**
     * Called by the PCG when the code generation is successful
     */
    public void codeGenerationSuccessful() {
        // Taken off the generate list; the flag lets the next change queue it again.
        removeFromGenerateList();
        codeGenerated = true;
    }

    /**
     * Called by the PCG when the code generation fails
     */
    public void codeGenerationFailed() {

    }

    public ModuleConfigurationModel getDataModel() {
        return model;
    }

    /**
     * Rebuilds initializers from saved data; returns null for success.
     */
    public String reloadConfiguration(ReloadModuleData data) {

        // Restores the model if it is null.
        if (model == null) {
            model = new Ccp_mccp_upbv1DefaultConfiguration(MccpMode, instanceNumber);
        }

        // Each saved initializer is rebuilt in three steps: register interfaces first, then saved
        // options, then saved display values, so options have registers to land on.
        Iterator<ReloadModuleData.ReloadedInitializer> initializers = data.getInitializersIterator();
        ModuleData moduleData = super.getModuleData();

        while (initializers.hasNext()) {
            ReloadModuleData.ReloadedInitializer next = initializers.next();
            Initializer init = new Initializer(next.getName());
            init.setComment(next.getComment());

            Iterator<Register> registersIterator = moduleData.getRegistersIterator();
            while (registersIterator.hasNext()) {
                Register reg = registersIterator.next();
                init.add(reg.getRegisterInterface());
            }

            // Saved options override the register defaults added just above.
            Iterator<String> settings = next.getSettings();
            while (settings.hasNext()) {
                String settingName = settings.next();
                init.setOption(settingName, next.getOption(settingName));
            }

            Iterator<String> additionalSettings = next.getAdditionalSettings();
            while (additionalSettings.hasNext()) {
                String addSett = additionalSettings.next();
                init.setAdditionalSetting(addSett, next.getAdditionalSetting(addSett));
            }

            // Reloaded initializers are appended after any already in the model; the selection is
            // not changed here.
            model.addInitializer(init);
        }

        // Width flags must reflect the reloaded TIMER32 options.
        setBitMode();

        String otherSettingOption = data.getOtherSettingOption(CCP_INTERRUPT);

        // A missing setting comes back null and leaves the interrupt off.
        if ((otherSettingOption != null) && otherSettingOption.equals("true")) {
            model.setUseInterrupt(true);
            addToIntSrcList(CCP_INTERRUPT, CCP_INTERRUPT_DESCRIPTION, "");
        }

        String otherSetting = data.getOtherSettingOption(CCT_INTERRUPT);

        // Only the interrupt source list is updated here; the model's interrupt flag follows
        // CCP_INTERRUPT alone.
        if ((otherSetting != null) && otherSetting.equals("true")) {
            addToIntSrcList(CCT_INTERRUPT, CCT_INTERRUPT_DESCRIPTION, "");
        }

        // Return null for success or a string containing an error message for failure.
        return null;
    }

    /**
     * Returns the C template to use to generate the code
     *
     * @return path of the C template for the current mode, or null
     */
    public String getCTemplate() {
        // Resource path of the C template for the mode; null for any other mode.
        if (MccpMode.equals("Timer")) {
            return "/dormerio/templates/template_timer.c";
        } else if (MccpMode.equals("Capture")) {
            return "/dormerio/templates/template_capture.c";
        } else if (MccpMode.equals("Compare")) {
            return "/dormerio/templates/template_compare.c";
        }
        return null;
    }

    /**
     * Returns the header template to use to generate the code
     *
     * @return path of the header template for the current mode, or null
     */
    public String getHTemplate() {
        // Header template paths follow the same mode mapping as getCTemplate.
        if (MccpMode.equals("Timer")) {
            return "/dormerio/templates/template_timer.h";
        } else if (MccpMode.equals("Capture")) {
            return "/dormerio/templates/template_capture.h";
        } else if (MccpMode.equals("Compare")) {
            return "/dormerio/templates/template_compare.h";
        }
        return null;
    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator if any of the PCG Events occur. Events are requests by the
     * user via the UI.
     *
     * @param evt - Event object containing additional event information.
     */
    public void pcgSettingChanged(PCGEvent evt) {
        Object source = evt.getSource();
        String actionCommand = evt.getEventType();

        // Only events from the manager are handled; pin select and deselect do nothing, and a
        // clock change refreshes the viewer and asks for focus.
        if (source instanceof PCGManager) {

            if (actionCommand.equals("pinSelected")) {

            } else if (actionCommand.equals("pinDeselected")) {

            } else if (actionCommand.equals("clockChanged")) {
                displayCurrentInitializerSettings();
                needsFocus();
            }
        }
    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator if any of the events occur such as the user changing the
     * value of a setting or taking an action such as adding/deleting an initializer.
     *
     * @param ve - Additional information of the event.
     */
    public void viewerChanged(ViewerEvent ve) {

        // Every event carries a property; the action or setting type decides the handler.
        String property = ve.getProperty().toString();
        String type = ve.getType();

        // Action events handle initializer list changes in viewerAction.
        if (type.equals("action")) {
            viewerAction(ve);
        } else if (type.equals("setting")) {
            // Every setting value arrives as an object and is handled as its string form.
            String option = ve.getValue().toString();

            // Sync source may name another module; the old one is released and the new one
            // requested, matched by substring in the same order "CCP", "TMR", "ADC", "CLC".
            if (property.equals(SYNC_SOURCE)) {
                String oldValue = model.getSelectedInitializer().getOption(SYNC_SOURCE);

                if (oldValue.contains("CCP")) {
                    super.releaseModule(oldValue, this);
                } else if (oldValue.contains("TMR")) {
                    super.releaseModule(oldValue, this);
                } else if (oldValue.contains("ADC")) {
                    super.releaseModule(oldValue, this);
                } else if (oldValue.contains("CLC")) {
                    super.releaseModule(oldValue, this);
                }

                if (option.contains("CCP")) {
                    // Only a CCP source is requested with this mode.
                    super.requestModule(option, MccpMode, null);
                } else if (option.contains("TMR")) {
                    super.requestModule(option, null, null);
                } else if (option.contains("ADC")) {
                    super.requestModule(option, null, null);
                } else if (option.contains("CLC")) {
                    super.requestModule(option, null, null);
                }

                // Stored after release and request, since the old value was read from the
                // initializer.
                model.updateSelectedInitializer(property, option);

            } else if (property.equals(TIMER32)) {         //for timer bit mode setting

                // Swaps in the cached values of the chosen width, e.g. period 1000 entered in
                // 16-bit mode caches "0x3E8" and "1000"; switching to 32-bit loads the 32-bit
                // cache, and switching back restores "0x3E8" and 1000.
                Initializer selectedInitializer = model.getSelectedInitializer();

                if (option.equals("enabled")) {      // if 32bit is selected
                    selectedInitializer.setAdditionalSetting(PRI_TIMER_VALUE, old32TimerVal);
                    selectedInitializer.setAdditionalSetting(PRI_BUF_VALUE, old32BufVal);
                    selectedInitializer.setAdditionalSetting(SEC_TIMER_VALUE, old32SecTimerVal);
                    selectedInitializer.setAdditionalSetting(SEC_BUF_VALUE, old32SecBufVal);
                    model.updateSelectedInitializerByAlias(PRI_PERIOD, old32TimerValDec);
                    model.updateSelectedInitializerByAlias(PRI_BUF_PERIOD, old32BufValDec);
                    model.updateSelectedInitializerByAlias(SEC_PERIOD, old32SecTimerValDec);
                    model.updateSelectedInitializerByAlias(SEC_BUF_PERIOD, old32SecBufValDec);

                } else {                          // if 16bit is selected
                    selectedInitializer.setAdditionalSetting(PRI_TIMER_VALUE, old16TimerVal);
                    selectedInitializer.setAdditionalSetting(PRI_BUF_VALUE, old16BufVal);
                    selectedInitializer.setAdditionalSetting(SEC_TIMER_VALUE, old16SecTimerVal);
                    selectedInitializer.setAdditionalSetting(SEC_BUF_VALUE, old16SecBufVal);

                    model.updateSelectedInitializerByAlias(PRI_PERIOD, old16TimerValDec);
                    model.updateSelectedInitializerByAlias(PRI_BUF_PERIOD, old16BufValDec);
                    model.updateSelectedInitializerByAlias(SEC_PERIOD, old16SecTimerValDec);
                    model.updateSelectedInitializerByAlias(SEC_BUF_PERIOD, old16SecBufValDec);
                }

                // The width option is stored after the cached values are applied.
                model.updateSelectedInitializer(property, option);
                // In Compare mode the CCP mode follows the width, single edge, high, at 16 or 32
                // bits.
                if (MccpMode.equals("Compare")) {
                    model.updateSelectedInitializerByAlias(CCP_MODE, option.equals("enabled") ? "32-Bit Single Edge, High" : "16-Bit Single Edge, High");
                }
                // Switching width can change the global width flags.
                setBitMode();
            } else if (property.equals(CCP_INTERRUPT)) {
                // The model flag and interrupt source list follow the toggle; a prior generation
                // is invalidated and focus requested.
                model.setUseInterrupt(option.equals("enabled"));

                if (option.equals("enabled")) {
                    addToIntSrcList(CCP_INTERRUPT, CCP_INTERRUPT_DESCRIPTION, "");
                } else {
                    removeFromIntSrcList(CCP_INTERRUPT);
                }

                if (codeGenerated) {
                    codeGenerated = false;
                    addToGenerateList();
                    needsFocus();
                }

            } else if (property.equals(CCT_INTERRUPT)) {

                // Only the interrupt source list follows this toggle; the model's interrupt flag
                // is not touched.
                if (option.equals("enabled")) {
                    addToIntSrcList(CCT_INTERRUPT, CCT_INTERRUPT_DESCRIPTION, "");
                } else {
                    removeFromIntSrcList(CCT_INTERRUPT);
                }

                if (codeGenerated) {
                    codeGenerated = false;
                    addToGenerateList();
                    needsFocus();
                }

            } else if (property.equals(PRI_TIMER_VALUE)) {

                Initializer selectedInitializer = model.getSelectedInitializer();

                // Long.parseLong needs a plain decimal string and throws NumberFormatException
                // otherwise.
                long value = Long.parseLong(ve.getValue().toString());

                // A value up to 65535 fits one register; with 32-bit mode on, the upper half is
                // set to "0", e.g. 1000 gives "0x3E8", lower "1000", upper "0".
                if (value <= 65535) {               //for 16bit timer value

                    String tmrMode = selectedInitializer.getOptionByAlias(TIMER32);

                    if (tmrMode.equals("enabled")) {
                        old32TimerVal = "0x" + Long.toHexString(value).toUpperCase();
                        old32TimerValDec = Long.toString(value);
                        old32SecTimerValDec = "0";

                        selectedInitializer.setAdditionalSetting(PRI_TIMER_VALUE, old32TimerVal);
                        selectedInitializer.setOptionByAlias(TMR_32_PERIOD_LOWER, old32TimerValDec);
                        selectedInitializer.setOptionByAlias(TMR_32_PERIOD_UPPER, old32SecTimerValDec);
                    } else {
                        old16TimerVal = "0x" + Long.toHexString(value).toUpperCase();
                        old16TimerValDec = Long.toString(value);

                        selectedInitializer.setAdditionalSetting(PRI_TIMER_VALUE, old16TimerVal);
                        selectedInitializer.setOptionByAlias(PRI_PERIOD, old16TimerValDec);
                    }

                } else {                        //for 32bit timer value

                    // Larger values take the 32-bit path whatever TIMER32 says, e.g. 70000 =
                    // 0x11170 gives upper 1 and lower 4464 (0x1170). Both halves are masked to 16
                    // bits, so bits above 32 reach only the hex string.
                    int upper = (int) ((value >> 16) & 0xFFFF);
                    int lower = (int) (value & 0xFFFF);

                    old32TimerVal = "0x" + Long.toHexString(value).toUpperCase();
                    old32TimerValDec = Long.toString(lower);
                    old32SecTimerValDec = Long.toString(upper);

                    selectedInitializer.setAdditionalSetting(PRI_TIMER_VALUE, old32TimerVal);
                    selectedInitializer.setOptionByAlias(TMR_32_PERIOD_LOWER, old32TimerValDec);
                    selectedInitializer.setOptionByAlias(TMR_32_PERIOD_UPPER, old32SecTimerValDec);

                }

            } else if (property.equals(SEC_TIMER_VALUE)) {

                Initializer selectedInitializer = model.getSelectedInitializer();

                long value = Long.parseLong(ve.getValue().toString());

                // The secondary timer is always written to the 16-bit caches with no range split,
                // e.g. 500 gives "0x1F4" and "500".
                old16SecTimerVal = "0x" + Long.toHexString(value).toUpperCase();
                old16SecTimerValDec = Long.toString(value);

                selectedInitializer.setAdditionalSetting(SEC_TIMER_VALUE, old16SecTimerVal);
                selectedInitializer.setOptionByAlias(SEC_PERIOD, old16SecTimerValDec);

            } else if (property.equals(PRI_BUF_VALUE)) {

                Initializer selectedInitializer = model.getSelectedInitializer();

                long value = Long.parseLong(ve.getValue().toString());

                // Same split as the primary timer, into the primary and secondary buffer fields.
                if (value <= 65535) {       //for 16bit primary buffer

                    String tmrMode = selectedInitializer.getOptionByAlias(TIMER32);

                    if (tmrMode.equals("enabled")) {

                        old32BufVal = "0x" + Long.toHexString(value).toUpperCase();
                        old32BufValDec = Long.toString(value);
                        // In 32-bit mode a small value clears the upper buffer half.
                        old32SecBufValDec = "0";

                        selectedInitializer.setAdditionalSetting(PRI_BUF_VALUE, old32BufVal);
                        selectedInitializer.setOptionByAlias(PRI_BUF_PERIOD, old32BufValDec);
                        selectedInitializer.setOptionByAlias(SEC_BUF_PERIOD, old32SecBufValDec);

                    } else {

                        old16BufVal = "0x" + Long.toHexString(value).toUpperCase();
                        old16BufValDec = Long.toString(value);

                        selectedInitializer.setAdditionalSetting(PRI_BUF_VALUE, old16BufVal);
                        selectedInitializer.setOptionByAlias(PRI_BUF_PERIOD, old16BufValDec);
                    }
                } else {                                //for 32bit primary buffer

                    // E.g. 131073 = 0x20001 gives upper 2 and lower 1.
                    int upper = (int) ((value >> 16) & 0xFFFF);
                    int lower = (int) (value & 0xFFFF);

                    old32BufVal = "0x" + Long.toHexString(value).toUpperCase();
                    old32BufValDec = Long.toString(lower);
                    old32SecBufValDec = Long.toString(upper);

                    selectedInitializer.setAdditionalSetting(PRI_BUF_VALUE, old32BufVal);
                    selectedInitializer.setOptionByAlias(PRI_BUF_PERIOD, old32BufValDec);
                    selectedInitializer.setOptionByAlias(SEC_BUF_PERIOD, old32SecBufValDec);

                }
            } else if (property.equals(SEC_BUF_VALUE)) {

                Initializer selectedInitializer = model.getSelectedInitializer();

                long value = Long.parseLong(ve.getValue().toString());

                // Always cached as 16-bit, like the secondary timer.
                old16SecBufVal = "0x" + Long.toHexString(value).toUpperCase();
                old16SecBufValDec = Long.toString(value);

                selectedInitializer.setAdditionalSetting(SEC_BUF_VALUE, old16SecBufVal);
                // The viewer reads the display string set above, so refreshing before the register
                // write still shows the new value.
                displayCurrentInitializerSettings();
                selectedInitializer.setOptionByAlias(SEC_BUF_PERIOD, old16SecBufValDec);

            } else if (property.equals(TRIG_TIMER_VALUE)) {

                Initializer selectedInitializer = model.getSelectedInitializer();

                long value = Long.parseLong(ve.getValue().toString());

                // Not cached per width; it writes the same alias as SEC_BUF_PERIOD, so whichever
                // is written last holds, e.g. 100 gives "0x64" and "100".
                selectedInitializer.setAdditionalSetting(TRIG_TIMER_VALUE, "0x" + Long.toHexString(value).toUpperCase());
                selectedInitializer.setOptionByAlias(TRIG_PERIOD, Long.toString(value));

            } else if (property.equals(CAPTURE_PIN)) {

                // A non-IC old source named another module, which is released; an IC source had
                // only the pin alert, which is cleared.
                String oldVal = model.getSelectedInitializer().getOption(CAPTURE_PIN);

                if (!oldVal.contains("IC")) {
                    super.releaseModule(oldVal, null);
                } else {
                    removeAlert(ALERT_NO_CAP_PIN_ID);
                }

                // A non-IC source is claimed as a module; an IC source needs an allocated IC pin,
                // else the alert shows.
                if (!option.contains("IC")) {
                    super.requestModule(option, null, null);
                } else if (!icPin) {
                    reportAlert(ALERT_NO_CAP_PIN_ID, ALERT_NO_CAP_PIN_MESSAGE);
                } else {
                    removeAlert(ALERT_NO_CAP_PIN_ID);
                }

                model.updateSelectedInitializer(property, option);

            } else if (property.equals(OUTPUT_MODE)) {

                // The old mode's pin alert is removed and the new mode's added; | evaluates both
                // sides but gives the same result as ||.
                String oldVal = model.getSelectedInitializer().getOption(OUTPUT_MODE);

                if (oldVal.equals("Steerable single output") | oldVal.equals("Output scan")) {
                    removeAlert(ALERT_NO_COMP_PIN_ID);
                } else if (oldVal.equals("Push pull output") | oldVal.equals("Half bridge output")) {
                    removeAlert(ALERT_NO_COMP_PAIR_ID);
                } else if (oldVal.contains("Brush dc")) {
                    removeAlert(ALERT_NO_BRUSH_DC_ID);
                }

                // Alerts are raised on selection whether or not pins are already allocated;
                // pinAllocated clears only the single-pin alert.
                if (option.equals("Steerable single output") | option.equals("Output scan")) {
                    reportAlert(ALERT_NO_COMP_PIN_ID, ALERT_NO_COMP_PIN_MESSAGE);
                } else if (option.equals("Push pull output") | option.equals("Half bridge output")) {
                    reportAlert(ALERT_NO_COMP_PAIR_ID, ALERT_NO_COMP_PAIR_MESSAGE);
                } else if (option.contains("Brush dc")) {
                    reportAlert(ALERT_NO_BRUSH_DC_ID, ALERT_NO_BRUSH_DC_MESSAGE);
                }

                model.updateSelectedInitializer(property, option);

            } else if (property.equals(DEAD_TIME)) {

                model.updateSelectedInitializer(DEAD_TIME, option);

            } else if (property.equals(CLOCK_SOURCE)) {

                // Only CLC clock sources are claimed or released as modules.
                String oldVal = model.getSelectedInitializer().getOption(CLOCK_SOURCE);

                if (oldVal.contains("CLC")) {
                    super.releaseModule(oldVal, null);
                }

                if (option.contains("CLC")) {
                    super.requestModule(option, null, null);
                }

                model.updateSelectedInitializer(property, option);

            } else if (property.equals(OUTPUT_PS)) {

                // The viewer's choice is stored as enabled or disabled; any choice other than the
                // special event trigger means disabled.
                if (option.equals("Special Event Trigger")) {
                    model.updateSelectedInitializer(OUTPUT_PS, "enabled");
                } else {
                    model.updateSelectedInitializer(OUTPUT_PS, "disabled");
                }

            } else {
                model.updateSelectedInitializer(property, option);
            }

            // Every setting change ends with a refresh so derived values show.
            displayCurrentInitializerSettings();
        }

        // Any event except selecting another initializer queues generation again, including name
        // and comment edits.
        if (codeGenerated && !property.equals("initializerChanged")) {
            codeGenerated = false;
            addToGenerateList();
        }
    }

    //___________________________________________________________
    /**
     * Called by the PIC Code Generator if any of the request actions are executed. These include add
     * initializer, remove initializer, and change current initializer.
     *
     * @param ve - Additional information on the request.
     */
    private void viewerAction(ViewerEvent ve) {
        String property = ve.getProperty().toString();

        if (property.equals("addInitializer")) {

            // The unique name is derived from "initializerNew" against the existing names.
            addNewInitializer(Initializer.getInitializerUniqueName("initializerNew",
                    model.getInitializers()));

            displayCurrentInitializerSettings();
            // Width flags are recomputed after the list grows or shrinks.
            setBitMode();

        } else if (property.equals("removeInit")) {

            // Remove the current initilizer.
            model.removeSelectedInitializer();

            displayCurrentInitializerSettings();
            setBitMode();

        } else if (property.equals("initializerChanged")) {

            // The event value must be an Integer index; another type throws ClassCastException.
            int selectedInitializerIndex = (Integer) ve.getValue();
            model.setSelectedInitializer(selectedInitializerIndex);

            displayCurrentInitializerSettings();

        } else if (property.equals("initializerNameChanged")) {

            model.setSelectedInitializerName(ve.getValue().toString());  // named recorded here.

        } else if (property.equals("initializerComment")) {
            // Comment only recorded.

            model.setSelectedInitializerComment(ve.getValue().toString());
        }
    }

    //___________________________________________________________
    /**
     * Stores a changed setting on the selected initializer.
     *
     * @param ve - Additional information on the request.
     */
    private void viewerSetting(ViewerEvent ve) {
        // Stores the raw value with none of the resource, alert or hex handling that viewerChanged
        // applies.
        String property = ve.getProperty();
        String option = ve.getValue().toString();

        model.updateSelectedInitializer(property, option);
    }

    public void moduleChanged(ModuleEvent me) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Timer mode gives module name plus "_TMR", e.g. "MCCP1_TMR"; other modes append the model's
     * mode name.
     */
    @Override
    //__________________________________________________________
    public String getGeneratedAPIName() {

        ModuleData data = super.getModuleData();

        if (MccpMode.equals("Timer")) {
            return data.getModuleName() + "_TMR";
        } else {
            return data.getModuleName() + "_" + model.getModeName();
        }
    }

    //___________________________________________________________
    private void setOutputPin(Pin modifiedPin) {
        // Output pin: digital, starting low, weak pull-up off where the pin has one.
        modifiedPin.setDigital(true);
        modifiedPin.setDirection(Pin.OUTPUT);
        modifiedPin.setStartingValue(false);

        if (modifiedPin.getHasWPU()) {
            modifiedPin.setWpuEnable(false);
        }
    }

    //___________________________________________________________
    private void setInputPin(Pin modifiedPin) {
        // Input pin: same as setOutputPin but with input direction.
        modifiedPin.setDigital(true);
        modifiedPin.setDirection(Pin.INPUT);
        modifiedPin.setStartingValue(false);

        if (modifiedPin.getHasWPU()) {
            modifiedPin.setWpuEnable(false);
        }
    }

    //___________________________________________________________
    private void removePin(Pin modifiedPin) {
        // The model drops the channel tied to this pin.
        model.removeChannel(modifiedPin);
    }

    //___________________________________________________________
    private void requestFocusAndGenerate(boolean generate) {
        // Focus is always requested; generation is queued only if code was already generated, and
        // the flag is reset so repeated calls queue once.
        needsFocus();
        if (generate && codeGenerated) {
            codeGenerated = false;
            addToGenerateList();
        }
    }

    //___________________________________________________________
    private void setPin(String name, Pin pin) {

        // Unlike setOutputPin, the pin is marked non-digital, and its custom name is set too.
        pin.setDigital(false);
        pin.setDirection(Pin.OUTPUT);
        pin.setStartingValue(false);

        if (pin.getHasWPU()) {
            pin.setWpuEnable(false);
        }
        pin.setCustomName(name);
    }

    //___________________________________________________________
    private Pin handlePin(Pin pin, String pinName, boolean enabled) {
        // Enabled with no pin requests one and sets it up; disabled releases any pin and returns
        // null. The caller must keep the returned pin.
        if (enabled) {
            if (pin == null) {
                pin = PCGManager.getManager().requestPin(pinName, this.moduleBase);

                if (pin != null) {
                    setPin(pinName, pin);
                }
            }
        } else {
            if (pin != null) {
                PCGManager.getManager().releasePin(pin);
            }
            pin = null;
        }
        return pin;
    }

    /**
     * Enables the output for an OC pin; fault pins (OCFA, OCFB) are set up as inputs.
     *
     * @param pin - The allocated OC pin.
     */
    private void setOutputEnable(Pin pin) {

        String cName = pin.getCustomName();
        Initializer selectedInitializer = model.getSelectedInitializer();

        // Fault pins are excluded by name; & evaluates both tests but gives the same result.
        if ((!cName.contains("OCFA") & !cName.contains("OCFB"))) {

            // For a four-character name the fourth character picks the enable option, e.g. "OC1C"
            // gives "OCCEN"; any other length enables "OCAEN".
            if (cName.length() == 4) {
                String op = "OC" + cName.substring(3, 4) + "EN";
                selectedInitializer.setOptionByAlias(op, "enabled");
            } else {
                selectedInitializer.setOptionByAlias("OCAEN", "enabled");
            }

            // Only non-fault pins become model channels and outputs.
            model.addNewChannel(pin);
            setOutputPin(pin);

        } else {
            setInputPin(pin);
        }
    }

    /**
     * Sets the global width flags from every initializer's TIMER32 option.
     */
    private void setBitMode() {

        Iterator<Initializer> it = model.getInitializers().iterator();

        // Both flags are cleared first; each initializer then sets one, so mixed widths set both
        // and no initializers leave both false.
        model.setGlobalSetting("width16", "false");
        model.setGlobalSetting("width32", "false");

        while (it.hasNext()) {
            // E.g. one initializer with TIMER32 "enabled" and one with "disabled" sets width32 and
            // width16 to "true".
            if (it.next().getOptionByAlias(TIMER32).equals("enabled")) {
                model.setGlobalSetting("width32", "true");
            } else {
                model.setGlobalSetting("width16", "true");
            }
        }
    }
}
