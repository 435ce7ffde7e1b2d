/*
 * Each test fills a fresh folder with files, including a symbolic link to a folder outside it. It
 * runs Main there as a child process through run, with menu lines as input, then checks the
 * printed count and which files remain, showing case-insensitive matching that leaves linked files
 * alone.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program as its own process in a fresh temporary folder, types a menu choice and its answer,
 * and checks what it printed and which files are gone.
 */
class MainTest
{
    /**
     * Fresh per test and Main's working folder, so each run sees only that test's files.
     */
    @TempDir
    Path dir;

    @Test
    void choice1DeletesByExtensionIgnoringCase(@TempDir Path outside) throws Exception
    {
        Path match = file("sub/a.txt", "x");
        Path other = file("txt.md", "x");
        Path noDot = file("notes.mytxt", "x");
        Path linked = linkedFile(outside, "b.txt", "x");
        // TXT matches the whole extension only: txt.md merely starts with it and notes.mytxt
        // merely ends in it, so the count is 1.
        String out = run("1\nTXT\n");
        assertTrue(out.contains("Deleted 1 Files"), out);
        assertFalse(Files.exists(match));
        assertTrue(Files.exists(other));
        assertTrue(Files.exists(noDot));
        assertTrue(Files.exists(linked));
    }

    @Test
    void choice2DeletesEmptyFilesWithCounterReset(@TempDir Path outside) throws Exception
    {
        Path linked = linkedFile(outside, "empty", "");
        Path log = file("old.log", "x");
        Path empty = file("sub/empty.dat", "");
        Path full = file("full.dat", "x");
        // After choice 1 removes old.log, choice 2 finds only sub/empty.dat, the linked empty file
        // being skipped, so a second count of 1 shows a restart rather than 2.
        String out = run("1\nlog\n2\n");
        assertTrue(out.matches("(?s).*Deleted 1 Files.*Deleted 1 Files.*"), out);
        assertFalse(Files.exists(log));
        assertFalse(Files.exists(empty));
        assertTrue(Files.exists(full));
        assertTrue(Files.exists(linked));
    }

    @Test
    void choice3DeletesByNameContainingIgnoringCase(@TempDir Path outside) throws Exception
    {
        Path match = file("sub/old Draft Copy.txt", "x");
        Path other = file("draft.txt", "x");
        Path linked = linkedFile(outside, "draft copy.txt", "x");
        // The answer's trailing space is absent from the file name, where .txt follows Copy, so
        // the expected deletion needs that space dropped.
        String out = run("3\nDRAFT copy \n");
        assertTrue(out.contains("Deleted 1 Files"), out);
        assertFalse(Files.exists(match));
        assertTrue(Files.exists(other));
        assertTrue(Files.exists(linked));
    }

    private Path file(String name, String content) throws Exception
    {
        Path path = dir.resolve(name);
        Files.createDirectories(path.getParent());
        return Files.writeString(path, content);
    }

    /** Writes a file in a folder outside the temporary folder, and links that folder from it. */
    private Path linkedFile(Path outside, String name, String content) throws Exception
    {
        // The link name is fixed, so a second call in one test would fail on the existing link.
        Files.createSymbolicLink(dir.resolve("link"), outside);
        return Files.writeString(outside.resolve(name), content);
    }

    /** Runs Main in the temporary folder; it ends with an exception once its input runs out. */
    private String run(String input) throws Exception
    {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        String classes = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        Process process = new ProcessBuilder(java, "-cp", classes, "Main")
                .directory(dir.toFile())
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
        // Closing ends Main's input; left open, Main would wait for more lines until the 30 second
        // limit fails the test.
        try (OutputStream in = process.getOutputStream())
        {
            in.write(input.getBytes(UTF_8));
        }
        if (!process.waitFor(30, SECONDS))
        {
            process.destroyForcibly();
            fail("Main did not end once its input ran out");
        }
        return new String(process.getInputStream().readAllBytes(), UTF_8);
    }
}
