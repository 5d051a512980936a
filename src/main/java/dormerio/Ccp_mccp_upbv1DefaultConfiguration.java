/*
 * Keeps a list of pin channels for one module configuration, sorted by pin name, and shows that
 * list as a Swing table whose rows are read straight from it. addNewChannel and removeChannel
 * change the list and then fire row events, so a table on tableModel stays in step. The selection
 * is held twice, as a row index and as the Pin at that row, and removeChannel moves both together.
 * getChannels turns the rows into Channel snapshots for later use. Only the two-argument
 * constructor creates the list, table model and comparator, and most methods need all three.
 */
package dormerio;

import com.microchip.mplab.modules.pcg.core.elements.Pin;
import com.microchip.mplab.modules.pcg.core.models.DefaultModuleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class Ccp_mccp_upbv1DefaultConfiguration extends DefaultModuleModel {
    private static final int PIN_NAME_COL= 0;
    private static final int PIN_NUMBER_COL= 1;
    private static final int CHANNEL_NUMBER_COL= 2;
    private static final int CUSTOM_NAME_COL= 3;
    private static final int SCAN_ENABLE_COL= 4;    
    private ArrayList<PinChannel> channelsConfigurations;   
    boolean useBit32Mode = false;
    String usenextCcpInstance = "";
    String upperHalfValue = "0";
    private CompareTableModel tableModel;
    private Comparator<PinChannel> comp;
    private int selectedChannelIndex = -1;
    private Pin selectedChannel;

    public Ccp_mccp_upbv1DefaultConfiguration(String modeName) {
        super(modeName) ;
    }
    public Ccp_mccp_upbv1DefaultConfiguration(String modeName, String instanceNumberString) {
        super(modeName,instanceNumberString) ;
         // Stores the next instance number as text, so "3" gives "4"; a non-numeric instance
         // string makes parseInt throw NumberFormatException.
         usenextCcpInstance = Integer.toString((Integer.parseInt(instanceNumberString)+1));
        channelsConfigurations = new ArrayList<>();
        tableModel = new CompareTableModel();
        comp = new ComparatorImpl();
    }
    public void setUseBit32Mode(boolean bit32mode){
        useBit32Mode = bit32mode;
    }
    public boolean getUseBit32Mode(){
        return useBit32Mode;
    }
    public String getUsenextCcpInstance(){
        return usenextCcpInstance;
    }
    
    public TableModel getNewTableModel() {
        // Builds the model on first use when the one-argument constructor left it null; this does
        // not create the channel list that the model reads.
        if (tableModel == null) {
            tableModel = new CompareTableModel();
        }
        return tableModel;
    }
    public ArrayList<Channel> getChannels(){       
        ArrayList<Channel> ret = new ArrayList<Channel>();
        // Produces one Channel per row in the current sorted order; the scan flag of each snapshot
        // starts false whatever the row holds.
        for(int i=0;i<channelsConfigurations.size();i++)
        {
            Pin p = channelsConfigurations.get(i).getPin();
            ret.add(new Channel(p.getCustomName(), p.getRegisterSelectValueInteger()));
        }
        return ret;
               
    }
    /**
     * 对channelsConfigurations操作
     */
    public void addNewChannel(Pin pin) {
        PinChannel channel = new PinChannel(pin);
        channelsConfigurations.add(channel);
        // Sorting after each add keeps rows in pin-name order; indexOf then finds where the new
        // object landed, by identity since PinChannel does not override equals, so the insert
        // event names the right row.
        Collections.sort(channelsConfigurations, comp);
        int index = channelsConfigurations.indexOf(channel);
        tableModel.fireTableRowsInserted(index, index);
    }
    public int getSelectedChannel() {
        return selectedChannelIndex;
    }
    public int removeChannel(Pin pin) {


        // The size before the loop shows whether a row was removed; only the first row whose pin
        // equals the argument is taken out.
        int index, returnValue = -1, before = channelsConfigurations.size();
            for (index = 0; index < channelsConfigurations.size(); index++) {

                if (channelsConfigurations.get(index).getPin().equals(pin)) {
                    channelsConfigurations.remove(index);
                    break;
                }
            }
        if (channelsConfigurations.size() == before) {
            return -1;      // not an OC channel of the table
        }
        // After the loop, index still holds the position of the removed row.
        tableModel.fireTableRowsDeleted(index, index);
        // With nothing selected, the selection stays empty and -1 is returned.
        if (selectedChannel == null && selectedChannelIndex == -1) {
            return -1;
        }
        if (channelsConfigurations.isEmpty() || index > channelsConfigurations.size()) {
            selectedChannel = null;
        } else {
            // The selection moves to the row that took the removed one's place, or to the new last
            // row. With three rows, removing index 2 leaves size 2, so index drops to 1 and row 1
            // becomes selected; removing the only row clears the selection and returns -1.
            if (index == channelsConfigurations.size()) {
                index--;
            }

            selectedChannel = channelsConfigurations.get(index).getPin();
            returnValue = index;
        }
        // The selection moves this way even when the removed row was not the selected one.
        selectedChannelIndex = returnValue;
        
        return returnValue;
    }
       public void setSelectedChannel(int userSelectedChannel) {
        selectedChannelIndex = userSelectedChannel;
        if (userSelectedChannel >= 0) {
            // An index at or beyond the list size throws IndexOutOfBoundsException.
            selectedChannel = channelsConfigurations.get(userSelectedChannel).getPin();
        } else {
            selectedChannel = null;
        }

    }
    public int getNumberOfChannels() {
        return channelsConfigurations.size();
    }
    public ArrayList<PinChannel> getAllChannels(){
        // Returns the live list; changes made through it fire no table events and skip the sort.
        return channelsConfigurations;
    }
      public boolean getIsScanEnabled(int channelIndex) {
        // Only the upper bound is checked, so a negative index still throws.
        if (channelIndex < channelsConfigurations.size()) {
            return channelsConfigurations.get(channelIndex).getScanEnable();
        } else {
            return false;
        }
    }
      
       public String getRegisterSelectValue(int channelIndex) {
        if (channelIndex < channelsConfigurations.size()) {
            return channelsConfigurations.get(channelIndex).getPin().getRegisterSelectValue();
        } else {
            return null;
        }
    }
       
    public String getName(int channelIndex) {
        if (channelIndex < channelsConfigurations.size()) {
            return channelsConfigurations.get(channelIndex).getPin().getCustomName();
        } else {
            return null;
        }
    }
    
      /**
       * Pairs a Pin with a scan flag; both constructors set isScanning to true.
       */
      public static class PinChannel {

        private boolean scanEnable;
        private Pin pin;
        private boolean isScanning;

        public PinChannel(Pin pin, boolean scanEnable) {
            this.pin = pin;
            this.scanEnable = scanEnable;
            isScanning = true;
        }

        public PinChannel(Pin pin) {
            this(pin, false);
        }

        public boolean getScanEnable() {
            return scanEnable;
        }

        public void setScanEnable(boolean value) {
            scanEnable = value;
        }

        public Pin getPin() {
            return pin;
        }

        private boolean getIsScanning() {
            return isScanning;
        }
    }
      /**
       * Reads rows and cell values from the outer channel list, not from DefaultTableModel's own
       * data. It has three columns, or five when built with scanning enabled.
       */
      public class CompareTableModel extends DefaultTableModel {
        private final String[] tableHeader = new String[]{"Pin", "Pin No.", "Channel"};
        private boolean scanningEnable = false;
        public CompareTableModel(boolean scanningEnable) {
          
            this.scanningEnable = scanningEnable;
        }

        public CompareTableModel() {
            this(false);
        }

        @Override
        public String getColumnName(int i) {
            return tableHeader[i];
        }

        @Override
        public int getRowCount() {
            return channelsConfigurations.size();
        }

        @Override
        public int getColumnCount() {
            if (scanningEnable) {
                return 5;
            } else {
                return 3;
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int mColIndex) {
            if (mColIndex == CUSTOM_NAME_COL 
                && rowIndex > -1 && rowIndex < channelsConfigurations.size()) {
                return true;
            } 
            else if (mColIndex == SCAN_ENABLE_COL && rowIndex< channelsConfigurations.size()) {
                // The scan-enable cell is editable when the row's isScanning flag is set, which
                // both PinChannel constructors do.
                return channelsConfigurations.get(rowIndex).getIsScanning();
            }

            return false;
        }

        @Override
        public Object getValueAt(int row, int column) {
            // A row past the end of the list, or a column that matches no constant, yields null.
            if (row < channelsConfigurations.size()) 
            {
               if (column == PIN_NAME_COL) {
                    return channelsConfigurations.get(row).getPin().getName();
                } else if (column == PIN_NUMBER_COL) {
                    return channelsConfigurations.get(row).getPin().getPinNumber();
                } else if (column == CHANNEL_NUMBER_COL) {
                    return channelsConfigurations.get(row).getPin().getNameInUsingModule();
                } else if (column == SCAN_ENABLE_COL) {
                    return channelsConfigurations.get(row).getScanEnable();
                }
                else if (column == CUSTOM_NAME_COL) {
                    return channelsConfigurations.get(row).getPin().getCustomName();
                }                
            } 
        

            return null;
        }

        @Override
        public void setValueAt(Object o, int row, int column) {
            if (row < channelsConfigurations.size()) {
                if (column == SCAN_ENABLE_COL) {
                    // Only the scan-enable column is written back; the cast needs a Boolean value.
                    channelsConfigurations.get(row).setScanEnable(((Boolean) o).booleanValue());
                }
            }
        }

        @Override
        public Class getColumnClass(int i) {
            // Returning Boolean.class for the scan column lets JTable draw it as a check box;
            // every other column is treated as text.
            if (i == SCAN_ENABLE_COL) {
                return Boolean.class;
            } else {
                return String.class;
            }
        }
    }
        
        private static class ComparatorImpl implements Comparator<PinChannel> {

        public ComparatorImpl() {
        }

        @Override
        public int compare(PinChannel t, PinChannel t1) {
            // Plain String order, so "RB10" sorts before "RB2".
            return t.getPin().getName().compareTo(t1.getPin().getName());
        }
    }
      @Override
    public void cleanUp() {
        super.cleanUp();
     }
      
    /**
     * Holds a fixed copy of a channel's custom name and register-select value, plus a name that
     * can be used in source text.
     */
    public static class Channel {

        private String customName;
        private String sourceName;
        private int registerSelectValue;
        private boolean scanEnable;
        private boolean isScanning;
        public Channel(String customName, int registerSelectValue) {
            this(customName, registerSelectValue, false);
        }
        public Channel(String customName, int registerSelectValue, boolean scanEnable) {
            this(customName, registerSelectValue, scanEnable,true);                      
        }
        public Channel(String customName, int registerSelectValue, boolean scanEnable, boolean isScanning) {
            this.customName = customName;
            this.registerSelectValue = registerSelectValue;
            // Replaces slashes and spaces with underscores, so "RA0/AN0 in" becomes "RA0_AN0_in".
            String name = customName.replaceAll("/", "_");
            this.sourceName = name.replaceAll(" ", "_");
            this.scanEnable = scanEnable;
            this.isScanning = isScanning;
        }
       
        public String getCustomName() {
            return customName;
        }
         public String getSourceName() {
            return sourceName;
        }
        public boolean getScanEnable() {
            return scanEnable;
        }
       
        public void setScanEnable(boolean value) {
            scanEnable = value;
        }
        public String getRegisterSelectValue() {
            // Gives at least two uppercase hex digits: 5 becomes "0x05" and 300 becomes "0x12C".
            return "0x" + String.format("%02X", registerSelectValue);
        }        

        private boolean getIsScanning() {
            return isScanning;
        }
    }
}
