/*
 * Tests drive a GridSimGUI window by reading its private fields through reflection, filling the
 * form, calling calculate and checking the text in its output area. The helpers build on each
 * other: fill sets the inputs, calculate runs one job and checks that it ended, and count tallies
 * report lines by pattern. Every test gets a window of its own and disposes it afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;

/**The window's jobs, run from the repository root so that the window reads Resource.dat.
 */
public class GridSimGUITest
{
	/**
	 * JUnit Jupiter makes a new test instance for each test method, so this initialiser builds a
	 * fresh window per test, and dispose below releases it.
	 */
	private GridSimGUI gui					=new GridSimGUI();

	@AfterEach
	void dispose()
	{
		gui.dispose();
	}

	/**
	 * Reads a private field by its declared name, so renaming a field in GridSimGUI makes
	 * getDeclaredField throw NoSuchFieldException here.
	 */
	private Object field(String name) throws Exception
	{
		Field field				=GridSimGUI.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(gui);
	}

	/**
	 * The grouping index selects a radio button: the tests pass 0 for grouped and 1 for ungrouped
	 * runs; the first two resources are always chosen.
	 */
	private void fill(String gridlets,int grouping) throws Exception
	{
		((JTextField)field("textFieldGridlets")).setText(gridlets);
		((JTextField)field("textFieldAverageMI")).setText("1000");
		((JComboBox)field("comboDeviatePercentage")).setSelectedItem("10");
		((JTextField)field("textFieldGranTime")).setText("5");
		((JTextField)field("textFieldOverhead")).setText("1");
		JCheckBox[] boxes		=(JCheckBox[])field("checkBoxResource");
		boxes[0].setSelected(true);
		boxes[1].setSelected(true);
		((JRadioButton[])field("radButGrouping"))[grouping].setSelected(true);
	}

	private String calculate(int grouping) throws Exception
	{
		fill("20",grouping);
		gui.calculate();

		String output			=((JTextArea)field("textAreaOutput")).getText();
		assertTrue(output.contains("Total Gridlet processing cost: "),output);
		assertTrue(output.endsWith("Finish Test program \n"),output);
		return output;
	}

	private static int count(String output,String regex)
	{
		// The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
		// "aXbX" split on "X" gives ["a","b",""], that is 3-1=2 matches.
		return output.split(regex,-1).length-1;
	}

	@org.junit.jupiter.api.Test
	void startListsTheResourcesOfResourceDat() throws Exception
	{
		List<String> lines		=Files.readAllLines(Paths.get("Resource.dat"));
		JCheckBox[] boxes		=(JCheckBox[])field("checkBoxResource");

		assertEquals(lines.size(),boxes.length);
		for(int i=0;i<boxes.length;i++)
			assertTrue(boxes[i].getText().startsWith("\""+lines.get(i).split(":")[0]+"\", "),boxes[i].getText());
	}

	@org.junit.jupiter.api.Test
	void choosingAResourceTurnsItRedAndClearingItBlack() throws Exception
	{
		JCheckBox box			=((JCheckBox[])field("checkBoxResource"))[0];

		box.setSelected(true);
		assertEquals(Color.red,box.getForeground());
		box.setSelected(false);
		assertEquals(Color.black,box.getForeground());
	}

	@org.junit.jupiter.api.Test
	void calculateWithGroupReportsEachGroup() throws Exception
	{
		String output			=calculate(0);
		// Every GroupGridlet line must be matched by one result row with a Gridlet range "a - b"
		// and SUCCESS.
		int groups				=count(output,"\nGroupGridlet \\d+; composed of ");

		assertTrue(groups>1,output);
		assertEquals(groups,count(output,"\n\\d+\t\t\\d+ - \\d+\tSUCCESS\t"),output);
	}

	@org.junit.jupiter.api.Test
	void calculateWithUngroupReportsEachGridlet() throws Exception
	{
		String output			=calculate(1);

		assertEquals(0,count(output,"GroupGridlet \\d+;"),output);
		// Without grouping, each of the 20 Gridlets gets its own SUCCESS row.
		assertEquals(20,count(output,"\n\\d+\tSUCCESS\t"),output);
	}

	@org.junit.jupiter.api.Test
	void calculateRefusesANumberBeyondTheIntRangeAndKeepsTheInputsOpen() throws Exception
	{
		fill("99999999999",0);
		// 99999999999 is above Integer.MAX_VALUE (2147483647). calculate runs on another thread
		// because the modal dialog would block this one, and the loop below polls for up to 100 x
		// 50 ms = 5 s.
		Thread run				=new Thread(gui::calculate);
		run.start();

		JDialog dialog			=null;
		for(int wait=0;dialog==null&&wait<100;wait++)
		{
			Thread.sleep(50);
			for(Window window:Window.getWindows())
			{
				if(window instanceof JDialog&&window.isShowing()&&((JDialog)window).getTitle().equals("Wrong Input Format"))
					dialog		=(JDialog)window;
			}
		}
		assertTrue(dialog!=null,"no Wrong Input Format dialog");
		dialog.dispose();
		// Disposing the modal dialog lets calculate return, and join waits for it before the
		// button is checked.
		run.join();

		assertTrue(((JButton)field("buttonCalculate")).isEnabled());
	}
}
