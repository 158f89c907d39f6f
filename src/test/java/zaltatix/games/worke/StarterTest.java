package zaltatix.games.worke;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line jobs of Starter that print their result.
 */
class StarterTest
{
	@TempDir
	Path dir;

	/** Runs Starter.main as a user calls it and returns what it printed. */
	static String run(String... args)
	{
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try
		{
			Starter.main(args);
		}
		finally
		{
			System.setOut(old);
		}
		return buf.toString();
	}

	@Test
	void helpPrintsUsage()
	{
		assertTrue(run("-h").contains("Usage: java -jar worke.jar"));
	}

	@Test
	void regexTestPrintsWordsReachingTheTokenEnd()
	{
		String out = run("-t", "0");
		// "prov@", "pro+", "pro*" and "pro%" stop before their symbol and are not printed
		List<String> words = out.lines().filter(l -> l.matches("[a-z]+")).collect(Collectors.toList());
		assertEquals(List.of("ciao", "stringa", "di", "prova"), words);
		assertTrue(out.contains("Starter - true -> ciao"));
	}

	@Test
	void fileInfoDescribesTheGivenFolder() throws Exception
	{
		Files.writeString(dir.resolve("alpha.txt"), "a");
		String out = run("-t", "1", dir.toString());
		assertTrue(out.contains("FILE INFORMATION"));
		assertTrue(out.contains("File name             : " + dir.getFileName()));
		assertTrue(out.contains("DIRECTORY INFORMATION: (1)"));
		assertTrue(out.contains("alpha.txt"));
	}

	@Test
	void sampleReportCountsSixDeltas()
	{
		// three passes over CRs at 5, 10 and 16: deltas 5 and 6 each time
		String out = run("-t", "2");
		assertTrue(out.contains("Delta sum        : 33"));
		assertTrue(out.contains("Delta count      : 6"));
		assertTrue(out.contains("Delta squared    : 183"));
		assertTrue(out.contains("Average delta    : 5.5"));
	}

	@Test
	void analyzePrintsSpectrumValues() throws Exception
	{
		/*
		 * "abc 12\r\nabc def\r\nx1y\r\n", 22 bytes, CRs at 6, 15 and 20.
		 * Deltas: the first CR only sets the anchor, then 9 and 5: avg 7, squares 106,
		 * mse sqrt(106 - 2*49) = 2.828, M = (7 / 9.828)^2 = 0.507.
		 * Words: abc, abc, def (x1y does not reach its end, 12 has no letter): 3 words, 9 chars,
		 * weight 9; "abc" in 2 tokens: I = 2/3 = 0.666; L = 9/22 = 0.409; digits 1, 2, 1: A = 3/22 = 0.136.
		 * External: 22 bytes against 1024 MB is 0; the constant 0.01; 2 files of 1024 = 0.001.
		 */
		Files.write(dir.resolve("abc.txt"), "abc 12\r\nabc def\r\nx1y\r\n".getBytes("US-ASCII"));
		Files.writeString(dir.resolve("other.txt"), "");
		String out = run("-t", "3", dir.resolve("abc.txt").toString());
		assertTrue(out.contains("External state results (SKE)  : 0.0 0.01 0.001 "), out);
		assertTrue(out.contains("Inner state results    (MILA) : 0.507 0.666 0.409 0.136 "), out);
	}

	@Test
	void formatCheckTellsImagesFromText() throws Exception
	{
		File png = dir.resolve("pic.png").toFile();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		File txt = dir.resolve("notes.txt").toFile();
		Files.writeString(txt.toPath(), "plain text\n");
		assertTrue(run("-t", "4", png.getPath()).contains("Starter - Image type : true"));
		assertTrue(run("-t", "4", txt.getPath()).contains("Starter - Image type : false"));
	}

	@Test
	void fontsAreListed()
	{
		assertTrue(run("-t", "5").lines().anyMatch(l -> l.split(" : ").length == 3));
	}

	@Test
	void lookAndFeelListShowsCrossPlatform()
	{
		assertTrue(run("-g", "0").contains("CrossPlatform"));
	}

	@Test
	void magicSquareTraceIsTheMagicSum()
	{
		assertTrue(run("-a", "0").contains("trace = 15.0"));
	}

	@Test
	void algebraPrintsTheProducts()
	{
		// M1 = (1 1 2).(1 4 6) = 17, M3 = 3 * 17 = 51
		List<String> lines = run("-a", "1").lines().map(String::trim).collect(Collectors.toList());
		assertTrue(lines.contains("17"));
		assertTrue(lines.contains("51"));
	}

	@Test
	void badOptionsPrintTheirMessages()
	{
		assertTrue(run("-g", "9").contains("Please specify a number from 0 to 8"));
		assertTrue(run("-x", "1").contains("Invalid option"));
		assertTrue(run("-").contains("Please specify a valid option"));
	}
}
