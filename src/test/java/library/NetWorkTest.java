/*
 * Checks each NetWork job against local resources, reading host and status URL from system
 * properties set just before each call. Properties are global, so each test sets its own values
 * rather than relying on order.
 */
package library;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class NetWorkTest
{

	@Test
	public void purePingAsksTheSetHost()
	{
		System.setProperty("network.host", "localhost");
		assertTrue(NetWork.purePing());
		System.setProperty("network.host", "no-such-host.invalid");
		assertFalse(NetWork.purePing());
	}

	@Test
	public void liveServerWantsTwoHundred() throws Exception
	{
		// Port 0 lets the system pick a free port, read back below for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/update-status", exchange ->
		{
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		String root = "http://localhost:" + server.getAddress().getPort();
		try
		{
			System.setProperty("network.status", root + "/update-status");
			assertTrue(NetWork.liveServer());
			// No context matches /missing, so the server answers 404 and liveServer must report
			// false.
			System.setProperty("network.status", root + "/missing");
			assertFalse(NetWork.liveServer());
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void pingReadsTheSystemPing()
	{
		System.setProperty("network.host", "localhost");
		assertTrue(NetWork.ping());
		System.setProperty("network.host", "no-such-host.invalid");
		assertFalse(NetWork.ping());
	}

	@Test
	public void findProcessReadsTasklist()
	{
		assertTrue(NetWork.findProcess("java"));
		assertFalse(NetWork.findProcess("no-such-process"));
	}

	@Test
	public void startWaitsForTheProgram() throws Exception
	{
		File program = File.createTempFile("start", ".sh");
		// The script creates a file named after its own path plus .trace, proving it ran.
		Files.write(program.toPath(), "#!/bin/sh\ntouch \"$0.trace\"\n".getBytes());
		program.setExecutable(true);
		NetWork.start(program.getPath());
		program.delete();
		// This relies on start having waited for the script to finish.
		assertTrue(new File(program + ".trace").delete());
		// A missing program must not throw, or the test fails.
		NetWork.start("/no/such/program");
	}
}
