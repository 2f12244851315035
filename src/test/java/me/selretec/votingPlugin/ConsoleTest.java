package me.selretec.votingPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.server.ConsoleServer;

/**
 * Runs the stand-in server in a new folder for each test and keeps what it prints.
 */
public abstract class ConsoleTest {
    @TempDir
    protected File folder;
    protected ConsoleServer server;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @BeforeEach
    void startServer() {
        systemOut = System.out;
        // Swapped before the server starts so everything it and the plugin print is captured;
        // autoflush makes each println visible at once.
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        // The server sets itself into Bukkit, so each test's server replaces the one from the test
        // before.
        server = new ConsoleServer(folder);
    }

    @AfterEach
    void restoreOutput() {
        // Put back after every test so later output is not swallowed by a buffer no one reads.
        System.setOut(systemOut);
    }

    /**
     * Loads the plugin from its built classes and plugin.yml, as the server loads a jar.
     */
    protected JavaPlugin enable() throws Exception {
        // The path is relative to the working folder, so tests run against whatever the last
        // compile left there.
        return server.loadPlugin(new File("target/classes"));
    }

    /**
     * Types each line at the console and returns what was printed meanwhile.
     */
    protected String type(String... lines) {
        // Reset first so the result holds only what these lines printed, not output from enable or
        // earlier calls.
        output.reset();
        for (String line : lines) {
            server.execute(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }
}
