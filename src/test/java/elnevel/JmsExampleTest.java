/*
 * Runs the example's main on three fixed input lines, with standard input and output redirected,
 * and checks the printed result of each line.
 */
package elnevel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class JmsExampleTest {

	@Test
	void linesAreSentOverTheBrokerAndRebuilt() throws Exception {
		// The first line has two spaces after the namespace, the second has an unknown namespace,
		// and the third has an empty command.
		String input = "elnevel.config  command {\"command\":\"ls -l\"}\nelnevel.nope x {}\nelnevel.config command {\"command\":\"\"}\n";
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream in = System.in;
		PrintStream out = System.out;
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			// Autoflush pushes each println into the buffer.
			System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
			JmsExample.main(new String[0]);
		} finally {
			// Restored in finally, so later tests get the real streams even if main throws.
			System.setIn(in);
			System.setOut(out);
		}
		assertEquals(List.of("elnevel.config command {\"command\":\"ls -l\"}", "error: Unknown namespace <elnevel.nope>", "error: java.lang.IllegalArgumentException: command must not be empty"),
				output.toString(StandardCharsets.UTF_8).lines().toList());
	}

}
