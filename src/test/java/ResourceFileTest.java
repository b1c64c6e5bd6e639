/*
 * Checks that readFile either loads a whole resource file or leaves the earlier list untouched.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;

public class ResourceFileTest
{
	@TempDir
	Path folder;

	private String write(String name,String text) throws Exception
	{
		Path file				=folder.resolve(name);
		Files.writeString(file,text);
		return file.toString();
	}

	@org.junit.jupiter.api.Test
	void aFileThatFailsOnALaterLineLeavesTheResourcesAsTheyWere() throws Exception
	{
		ResourceFile resources	=new ResourceFile(write("Good.dat",
				"Gamma:SGI Origin:Irix:4:2:410:13:1.0:5.0:200.0:0.4:0.15:0.1\n"
				+"Delta:Compaq AlphaServer:OSF1:1:1:515:14:10.0:4.0:80.0:0.25:0.1:0.2\n"));
		// The second line's -5.0 still parses as a number; the third line's "1x0" throws, after
		// two lines have been read.
		String bad				=write("Bad.dat",
				"Alpha:Sun Ultra:Solaris:2:4:377:11:9.0:3.0:100.0:0.2:0.05:0.1\n"
				+"Beta:Intel Pentium:Linux:1:2:380:12:-5.0:2.0:120.0:0.3:0.1:0.05\n"
				+"Epsilon:IBM SP2:AIX:2:1:1x0:15:0.0:1.0:60.0:0.1:0.05:0.15\n");

		assertThrows(NumberFormatException.class,()->resources.readFile(bad));

		assertEquals(2,resources.numberOfResources());
		assertEquals("Gamma",resources.getNameOfResource(0));
		assertEquals("Delta",resources.getNameOfResource(1));
	}
}
