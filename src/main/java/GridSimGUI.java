/*
 * Provides a Swing window that loads a colon-separated resource file into a list of check boxes,
 * checks the Gridlet parameters the user types, and runs one GridSim simulation over the checked
 * resources. The constructor reads the default file through ResourceFile and then builds the
 * frame. calculate validates and parses the inputs, locks them, and calls begin. begin initialises
 * GridSim, builds one GridResource per checked box with createGridResource, creates a Test user
 * and starts the simulation. Check box i always describes resource i of resourceFile, and
 * setResourceFile rebuilds both together.
 */
import gridsim.GridResource;
import gridsim.GridSim;
import gridsim.Machine;
import gridsim.MachineList;
import gridsim.PE;
import gridsim.PEList;
import gridsim.ResourceCharacteristics;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**<p>GUI of the pseudo- Gridlet Coupling Algorithm.
<p>On the start of the program, the resource file "Resource.dat" is read. It is an initial resource list from which users can choose on the test.
The user then enters : the number of Gridlets, Average MI of Gridlet, Deviation Percentage, Gridlet Granularity Time,
 Overhead time for grouping and Gridlets Grouping.
 <p>The operating system, machine architecture, MIPS rating, time zone, cost/sec, baud rate and peak, off peak and holiday load
 of the resources follow the information contained in the resource file.
 */
public class GridSimGUI extends JFrame implements ActionListener,ItemListener 
{
	private final String FRAME_TITLE			="Gridlet Coupler";

	private final int FRAME_WIDTH				=752;
	private final int FRAME_HEIGHT				=680;

	private final int H_SEPARATION				=15;
	private final int V_SEPARATION				=15;

	private final int LABEL_WIDTH				=110;
	private final int LABEL_HEIGHT				=25;

	private final int TEXT_FIELD_WIDTH			=50;
	private final int TEXT_FIELD_HEIGHT			=25;

	private final int BUTTON_WIDTH				=100;
	private final int BUTTON_HEIGHT				=30; 

	private final int RESOURCE_WIDTH			=440;
	private final int RESOURCE_HEIGHT			=125;	
	
	private final int TEXT_AREA_WIDTH			=725;
	private final int TEXT_AREA_HEIGHT			=400;						

	private final String [] DEVIATE_ITEMS		={"0","10","20","30","40","50"};
	/**
	 * Order matters: calculate sets grouping to true only when button 0, "Group", is selected.
	 */
	private final String [] GROUPING_TEXT		={"Group","Ungroup"};

	private final String DEFAULT_RESOURCE_FILE	="Resource.dat";

	/**
	 * String.matches needs the whole text to match, so this accepts a positive integer with no
	 * leading zero. For example "25" passes, while "0", "012" and "-3" fail.
	 */
	private final String VALID_INTEGER_INPUT	="[1-9][0-9]*";
	/**
	 * Accepts "12", "12.5" and "0.5" but rejects "0", ".5", "12." and "00.5"; "0.0" still passes
	 * through the second branch.
	 */
	private final String VALID_DOUBLE_INPUT		="([1-9][0-9]*([.][0-9]+)?|[0][.][0-9]+)";

	private JLabel			labelResource;

	private JPanel			panelResource;

	private JTextField		textFieldGridlets;
	private JTextField		textFieldAverageMI;
	private JTextField		textFieldOverhead;
	private JTextField		textFieldGranTime;

	private JTextArea		textAreaOutput;

	private JRadioButton []	radButGrouping;

	private JComboBox		comboDeviatePercentage;

	/**
	 * Holds one box per resource in the same order as resourceFile, so calculate and begin can use
	 * a single index for both.
	 */
	private JCheckBox [] 	checkBoxResource;

	private JButton			buttonCalculate;
	private JButton			buttonExit;

	private JMenuItem		menuCalculate;
	private JMenuItem		menuChangeFile;

	private Container		contentPane;

	// Empty until a resource file is read, so a failed read at start leaves an empty list.
	private ResourceFile	resourceFile		=new ResourceFile();

	/**
	 * Shown in the resource label and in error dialogs; setResourceFile changes it only after a
	 * new file has been read without error.
	 */
	private String			fileName			=DEFAULT_RESOURCE_FILE;

	/**
	 * These fields are filled by calculate from the parsed inputs and read by begin when it
	 * constructs the Test user.
	 */
	private int				numOfGridlets;
	private double 			averageMI;
	private int 			deviatePercentage;
	private int 			granTime;
	private boolean 		grouping;
	private int 			overhead;

	public static void main(String[] args)
	{
		GridSimGUI frame		=new GridSimGUI();
		frame.setVisible(true);
	}

	public GridSimGUI()
	{
		try
		{
			// If reading the default file fails, a dialog reports it and the frame is still built
			// in the finally block below, with an empty resource list.
			resourceFile	=new ResourceFile(fileName);
		}
		catch(FileNotFoundException exception)
		{
			JOptionPane.showMessageDialog(null,"The file "+fileName+" was not found.","File Not Found",JOptionPane.ERROR_MESSAGE,null);
		}
		catch(IOException exception)
		{
			JOptionPane.showMessageDialog(null, exception,"File Reading Problem",JOptionPane.ERROR_MESSAGE,null);
		}
		catch(NoSuchElementException exception)
		{
			JOptionPane.showMessageDialog(null,"Some information seems to be missing in the resource file \""+fileName+"\".\nChange of resource file unsuccessful.","Missing Information",JOptionPane.ERROR_MESSAGE,null);
		}
		catch(NumberFormatException exception)
		{
			JOptionPane.showMessageDialog(null,"Some information seems not to be in correct format in the resource file \""+fileName+"\".\nChange of resource file unsuccessful.","Wrong Format",JOptionPane.ERROR_MESSAGE,null);
		}
		finally
		{
			// initializeFrame has to run first, because it sets contentPane and addComponents adds
			// every component to it.
			initializeFrame();
			addComponents();
		}
	}

	private void addComponents()
	{
		createMenu();

		JLabel labelGridlets			=new JLabel("Number of Gridlets",JLabel.RIGHT);
		JLabel labelAverageMI			=new JLabel("Average MI",JLabel.RIGHT);
		JLabel labelGranTime			=new JLabel("Granularity time (s)",JLabel.RIGHT);
		JLabel labelOverhead			=new JLabel("Overhead time for grouping (s)",JLabel.RIGHT);
		JLabel labelDeviatePercentage	=new JLabel("Deviate %",JLabel.RIGHT);
			   // Kept as a field so that setResourceFile can update the file name shown in its
			   // text.
			   labelResource			=new JLabel("Resource List (\""+fileName+"\")",JLabel.LEFT);

		textFieldGridlets				=new JTextField();
		textFieldAverageMI				=new JTextField();
		textFieldGranTime				=new JTextField();
		textFieldOverhead				=new JTextField();

		textAreaOutput					=new JTextArea();

		comboDeviatePercentage			=new JComboBox(DEVIATE_ITEMS);

		buttonCalculate					=new JButton("Calculate");
		buttonExit						=new JButton("Exit");

		JScrollPane scrollPaneOutput 	=new JScrollPane(textAreaOutput);
		panelResource					=new JPanel();
		JScrollPane scrollPaneResource	=new JScrollPane(panelResource);

		// Stacks the check boxes vertically, and the surrounding scroll pane scrolls them when
		// there are too many to fit.
		panelResource.setLayout(new BoxLayout(panelResource, BoxLayout.Y_AXIS));

		// Needs panelResource to exist already, because the boxes are added to it.
		createResourceList();

		JPanel panelGrouping	=new JPanel(new GridLayout(0,1));
		panelGrouping.setBorder(BorderFactory.createTitledBorder("Gridlet grouping"));

		ButtonGroup butGrpGrouping	=new ButtonGroup();
		radButGrouping				=new JRadioButton[GROUPING_TEXT.length];

		for(int i=0;i<radButGrouping.length;i++)
		{
			radButGrouping[i]=new JRadioButton(GROUPING_TEXT[i]);
			panelGrouping.add(radButGrouping[i]);
			butGrpGrouping.add(radButGrouping[i]);
		}

		// A default choice means the ButtonGroup always has one selected button when calculate
		// reads it.
		radButGrouping[0].setSelected(true);

		// Each label and field pair in the top row takes 180 pixels. The label spans 10 to 120,
		// its field 130 to 180, and the next label starts at 190.
		labelGridlets.setBounds(					10	,	20	,	LABEL_WIDTH			,	LABEL_HEIGHT);
		textFieldGridlets.setBounds(				130	,	20	,	TEXT_FIELD_WIDTH	,	TEXT_FIELD_HEIGHT);
		labelAverageMI.setBounds(					190	,	20	,	LABEL_WIDTH			,	LABEL_HEIGHT);
		textFieldAverageMI.setBounds(				310	,	20	,	TEXT_FIELD_WIDTH	,	TEXT_FIELD_HEIGHT);

		labelDeviatePercentage.setBounds(			370	,	20	,	LABEL_WIDTH			,	LABEL_HEIGHT);
		comboDeviatePercentage.setBounds(			490	,	20	,	TEXT_FIELD_WIDTH	,	TEXT_FIELD_HEIGHT);
		labelGranTime.setBounds(					550	,	20	,	LABEL_WIDTH			,	LABEL_HEIGHT);
		textFieldGranTime.setBounds(				670	,	20	,	TEXT_FIELD_WIDTH	,	TEXT_FIELD_HEIGHT);

		// Width 440*3/4 = 330 pixels.
		labelResource.setBounds(					10	,	55	,	RESOURCE_WIDTH*3/4	,	LABEL_HEIGHT);
		scrollPaneResource.setBounds(				10	,	80	,	RESOURCE_WIDTH		,	RESOURCE_HEIGHT);
		// Height 25*3+10 = 85 pixels, which is room for the two radio buttons and the titled
		// border.
		panelGrouping.setBounds(					470	,	80	,	LABEL_WIDTH			,	LABEL_HEIGHT*3+10);
		buttonCalculate.setBounds(					610	,	85	,	BUTTON_WIDTH		,	BUTTON_HEIGHT);
		buttonExit.setBounds(						610	,	130	,	BUTTON_WIDTH		,	BUTTON_HEIGHT);
        
		labelOverhead.setBounds(					470	,	180	,	176					,	LABEL_HEIGHT);
		textFieldOverhead.setBounds(				660	,	180	,	TEXT_FIELD_WIDTH	,	TEXT_FIELD_HEIGHT);

		scrollPaneOutput.setBounds(					10	,	215	,	TEXT_AREA_WIDTH		,	TEXT_AREA_HEIGHT);

		// The area only shows simulation output, so it is read-only.
		textAreaOutput.setEditable(false);

		buttonCalculate.addActionListener(this);
		buttonExit.addActionListener(this);

		contentPane.add(labelGridlets);
		contentPane.add(labelAverageMI);
		contentPane.add(labelGranTime);
		contentPane.add(labelResource);
		contentPane.add(labelOverhead);
		contentPane.add(labelDeviatePercentage);

		contentPane.add(comboDeviatePercentage);

		contentPane.add(textFieldGridlets);
		contentPane.add(textFieldAverageMI);
		contentPane.add(textFieldGranTime);
		contentPane.add(textFieldOverhead);

		contentPane.add(panelGrouping);

		contentPane.add(scrollPaneOutput);
		contentPane.add(scrollPaneResource);

		contentPane.add(buttonCalculate);
		contentPane.add(buttonExit);

	}

	private void initializeFrame()
	{
		contentPane				=getContentPane();

		// With no layout manager, the setBounds calls in addComponents decide every position, and
		// a component without bounds would have zero size.
		contentPane.setLayout(null);

		setTitle(FRAME_TITLE);
		setSize(FRAME_WIDTH,FRAME_HEIGHT);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/**
	 * The Calculate and Set Resource File items are stored so that calculate can disable them.
	 * actionPerformed tells menu items apart by their text, so renaming an item here means
	 * changing it there too.
	 */
	private void createMenu()
	{
		JMenuBar menuBar		=new JMenuBar();
		JMenu menuCommand		=new JMenu("Command");
		JMenuItem item			=new JMenuItem("Calculate");

		item.addActionListener(this);
		menuCommand.add(item);
		menuCalculate=item;

		item=new JMenuItem("Set Resource File");
		item.addActionListener(this);
		menuCommand.add(item);
		menuChangeFile=item;

		menuCommand.addSeparator();

		item=new JMenuItem("Exit");
		item.addActionListener(this);
		menuCommand.add(item);

		menuBar.add(menuCommand);

		setJMenuBar(menuBar);
	}

	private void createResourceList()
	{
		// The array is sized to the current resource count. removeAll then drops any boxes from a
		// previous file, so a new file replaces the list instead of adding to it.
		checkBoxResource	=new JCheckBox[resourceFile.numberOfResources()];

		panelResource.removeAll();

		for(int i=0;i<resourceFile.numberOfResources();i++)
		{
			checkBoxResource[i]=new JCheckBox(resourceCaption(i));
			checkBoxResource[i].addItemListener(this);

			panelResource.add(checkBoxResource[i]);
		}

		// The panel may already be on screen, so it is laid out and painted again.
		panelResource.revalidate();
		panelResource.repaint();
	}

	private String resourceCaption(int i)
	{	
		String caption	="\""+resourceFile.getNameOfResource(i)+"\"";
		// Total MIPS is MIPS per PE × machines × PEs per machine. For example, 377 × 4 × 2 gives
		// 3016.
		int MIPS=				resourceFile.getMIPSofPEOfResource(i)*resourceFile.getMachinesOfResource(i)*resourceFile.getPEOfResource(i);
		
		caption			+=", "+String.valueOf(MIPS)+" MIPS";
		caption			+=", "+resourceFile.getArchitectureOfResource(i);
		caption			+=", "+resourceFile.getOSOfResource(i);
		caption			+=", cost : "+resourceFile.getCostOfResource(i);

		return caption;
	}

	/**
	 * totalResources is the number of checked boxes counted by calculate, so the array has exactly
	 * one slot for each resource built below.
	 */
	private void begin(int totalResources)
	{
		GridResource[] resource = new GridResource[totalResources];
		textAreaOutput.append("Starting Test program ..... \n");
		try 
		{
			int num_user = 1;   
			Calendar calendar = Calendar.getInstance();
			boolean trace_flag = true;  

			String []exclude_from_file = { "" };
			String []exclude_from_processing = { "" };
			String report_name = null;

			textAreaOutput.append("Initializing GridSim package \n");
			// Initialisation comes before any GridResource or user entity is constructed, as
			// GridSim needs its entities to be created after init.
			GridSim.init(num_user, calendar, trace_flag, exclude_from_file,
					exclude_from_processing, report_name);

			// index packs the checked resources into consecutive slots. If boxes 0 and 2 are
			// checked, resource[0] comes from file entry 0 and resource[1] from entry 2.
			int index = 0;
			for ( int i = 0; i < resourceFile.numberOfResources(); i++)
			{
				if ( checkBoxResource[i].isSelected())
				{
					resource[index] = createGridResource( i );
					index++;
				}
			}

			// Receives the resource count and the parameters that calculate parsed, along with the
			// grouping choice.
			Test user = new Test( "Test", 560.0, totalResources, numOfGridlets,averageMI, deviatePercentage, 
					granTime, overhead, grouping);

			// The simulation runs to completion before this returns, so the user's output is read
			// only afterwards.
			GridSim.startGridSimulation();
			textAreaOutput.append(user.getOutput());
			textAreaOutput.append("\nFinish Test program \n");
		}
		catch (Exception e) 
		{
			// Any failure during setup or the run ends here: the stack trace goes to standard
			// error and a short notice goes to the output area.
			e.printStackTrace();
			textAreaOutput.append("Unwanted errors happen \n");
		}
	}

	/**
	 * Builds `machines` machines, each with PE processing elements rated MIPSofPE, with PE ids
	 * restarting at 0 in each machine. For example, 2 machines with 4 PEs each give 8 PEs.
	 */
	private GridResource createGridResource(int index) throws Exception
	{
		String name				=resourceFile.getNameOfResource(index);
		String architecture 	=resourceFile.getArchitectureOfResource(index);
		String OS				=resourceFile.getOSOfResource(index);
		int machines			=resourceFile.getMachinesOfResource(index);
		int PE					=resourceFile.getPEOfResource(index);
		int MIPSofPE			=resourceFile.getMIPSofPEOfResource(index);
		long seed				=resourceFile.getSeedOfResource(index);
		double timezone			=resourceFile.getTimezoneOfResource(index);
		double cost				=resourceFile.getCostOfResource(index);
		double baudRate			=resourceFile.getBaudRateOfResource(index);
		double peakLoad			=resourceFile.getPeakLoadOfResource(index);
		double offPeakLoad		=resourceFile.getOffPeakLoadOfResource(index);
		double holidayLoad		=resourceFile.getHolidayLoadOfResource(index);

		MachineList mList = new MachineList();

		for ( int machineNum = 0; machineNum < machines; machineNum++ )
		{
			PEList peList = new PEList();
			for ( int PEnum = 0; PEnum < PE; PEnum++ )
				peList.add((new PE(PEnum,MIPSofPE)));

			mList.add((new Machine(machineNum, peList)));
		}

		// allocation policy 0
		ResourceCharacteristics resConfig = new ResourceCharacteristics(architecture, OS, mList,
				0, 	timezone, cost); 

		// Saturday and Sunday are passed as weekend days, and the holiday list stays empty.
		LinkedList Weekends = new LinkedList();
		Weekends.add( new Integer(Calendar.SATURDAY) );
		Weekends.add( new Integer(Calendar.SUNDAY) );

		LinkedList Holidays = new LinkedList();

		// A failed construction is thrown on, so begin reports it instead of waiting for a
		// resource that never registers.
		GridResource gridRes = new GridResource(name,baudRate,seed,resConfig, peakLoad,
					offPeakLoad, holidayLoad,Weekends,Holidays);

		return gridRes;
	}

	/**
	 * Checks run in order: empty fields, number format, at least one resource, then parsing. The
	 * first check that fails shows a dialog and nothing is run.
	 */
	public void calculate()
	{
		String strGridlets					=textFieldGridlets.getText();
		String strAverageMI					=textFieldAverageMI.getText();
		String strDP						=(String)comboDeviatePercentage.getSelectedItem();
		String strGranTime					=textFieldGranTime.getText();
		String strOverhead					=textFieldOverhead.getText();
		int totalResources					=0;
		
		for(int i=0;i<resourceFile.numberOfResources();i++)
		{
			if(checkBoxResource[i].isSelected())
				totalResources++;
		}

		if(strGridlets.equals("")||strAverageMI.equals("")||strDP.equals("")||strGranTime.equals("") || strOverhead.equals(""))
			JOptionPane.showMessageDialog(contentPane,"All text fields must be non-empty.","Empty Input",JOptionPane.ERROR_MESSAGE,null);
		else if(!strGridlets.matches(VALID_INTEGER_INPUT)||!strAverageMI.matches(VALID_DOUBLE_INPUT)||!strGranTime.matches(VALID_INTEGER_INPUT)
				||!strOverhead.matches(VALID_INTEGER_INPUT+"|0"))
			JOptionPane.showMessageDialog(contentPane,"All text fields must be integer values except Average MI.\nAll text fields must be non-zero except Overhead time","Wrong Input Format",JOptionPane.ERROR_MESSAGE,null);
		else if(totalResources==0)
			JOptionPane.showMessageDialog(contentPane,"At least one resource must be selected.","Select Resource",JOptionPane.ERROR_MESSAGE,null);
		else
		{
			// A digit string beyond the int range matches its pattern but does not parse, so the
			// numbers are read before any input is locked.
			try
			{
				numOfGridlets=Integer.parseInt(strGridlets);
				averageMI=Double.parseDouble(strAverageMI);
				deviatePercentage=Integer.parseInt(strDP);
				granTime=Integer.parseInt(strGranTime);
				overhead = Integer.parseInt(strOverhead);
			}
			catch(NumberFormatException exception)
			{
				JOptionPane.showMessageDialog(contentPane,"The integer fields must not exceed "+Integer.MAX_VALUE+".","Wrong Input Format",JOptionPane.ERROR_MESSAGE,null);
				return;
			}

			// Inputs, boxes and menu items are disabled before the run so they cannot change while
			// begin builds the simulation from them.
			buttonCalculate.setEnabled(false);

			for (int i=0;i<checkBoxResource.length;i++)
				checkBoxResource[i].setEnabled(false);

			for(int i = 0; i < radButGrouping.length; i++)
				radButGrouping[i].setEnabled(false);

			menuCalculate.setEnabled(false);
			menuChangeFile.setEnabled(false);

			textFieldGridlets.setEnabled(false);
			textFieldAverageMI.setEnabled(false);
			textFieldOverhead.setEnabled(false);
			textFieldGranTime.setEnabled(false);

			comboDeviatePercentage.setEnabled(false);

			grouping = radButGrouping[0].isSelected();

			// Clears earlier output so that only this run's text is shown.
			textAreaOutput.setText("");
			begin( totalResources );
		}
	}

	/**
	 * Keeps asking until a file loads or the dialog is cancelled. FORMAT allows only letters on
	 * both sides of one dot, so "Resource.dat" passes while "res1.dat" and "my file.dat" are
	 * rejected.
	 */
	private void setResourceFile()
	{
		String FORMAT					="[a-zA-Z]+[.][a-zA-Z]+";

		boolean valid					=false;
		boolean success					=false;

		while(true)
		{
			String input	=JOptionPane.showInputDialog(contentPane,"Current Resource File : "+fileName+"\nEnter the new file name.","Resource File Name",JOptionPane.INFORMATION_MESSAGE);

			// A null input means the dialog was cancelled. It counts as valid and leads to leaving
			// the loop without changing anything.
			if((input!=null)&&(!input.matches(FORMAT)))
				JOptionPane.showMessageDialog(contentPane,"Please enter valid file name \"<name>.<extension>\"");
			else
				valid=true;

			if(valid)
			{
				// valid is reset so that the next pass through the loop tests its new input from
				// scratch.
				valid=false;

				if(input!=null)
				{
					try
					{
						// readFile leaves the old list in place when it fails, so fileName, the
						// label and the boxes stay as they were until the read succeeds.
						resourceFile.readFile(input);

						fileName=input;
						labelResource.setText("Resource List (\""+fileName+"\")");
						// Rebuilding the boxes clears any earlier selection.
						createResourceList();

						success=true;
					}
					catch(FileNotFoundException exception)
					{
						JOptionPane.showMessageDialog(contentPane,"The file "+input+" was not found.","File Not Found",JOptionPane.ERROR_MESSAGE,null);
					}
					catch(IOException exception)
					{
						JOptionPane.showMessageDialog(contentPane, exception,"File Reading Problem",JOptionPane.ERROR_MESSAGE,null);
					}
					catch(NoSuchElementException exception)
					{
						JOptionPane.showMessageDialog(contentPane,"Some information seems to be missing in the resource file \""+input+"\".\nChange of resource file unsuccessful.","Missing Information",JOptionPane.ERROR_MESSAGE,null);
					}
					catch(NumberFormatException exception)
					{
						JOptionPane.showMessageDialog(contentPane,"Some information seems not to be in correct format in the resource file \""+input+"\".\nChange of resource file unsuccessful.","Wrong Format",JOptionPane.ERROR_MESSAGE,null);
					}
				}
				else
					success=true;

				if(success)
					break;
			}
		}
	}

    /**
     * The two buttons are matched by identity and the menu items by their command text. Any other
     * source, which here is only the Exit menu item, ends the program.
     */
    public void actionPerformed(ActionEvent ae)
	{
		Object source	=ae.getSource();

		if(source==buttonExit)
			System.exit(0);
		else if(source==buttonCalculate)
				calculate();
			else
			{
				String menuName	=ae.getActionCommand();

				if(menuName.equals("Calculate"))
					calculate();
				else if(menuName.equals("Set Resource File"))
						setResourceFile();
					else
						System.exit(0);
			}
	}

    /**
     * Selected resource boxes turn red and unselected ones black.
     */
    public void itemStateChanged(ItemEvent ie)
	{
		JCheckBox resource	=(JCheckBox)ie.getSource();

		if(resource.isSelected())
			resource.setForeground(Color.red);
		else
			resource.setForeground(Color.black);
	}
	
	
}
