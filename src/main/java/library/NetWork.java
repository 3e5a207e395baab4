/*
 * Checks network reachability and local processes, returning false instead of throwing on any
 * caught failure. The host and status URL are read from system properties, with defaults.
 * Reachability is tested three ways: InetAddress.isReachable, an HTTP status request polled for up
 * to ten seconds, and the system ping command with its output scanned. Other methods search
 * tasklist output for a process name, or launch a program and block until its output ends.
 */
package library;

import com.bean.BooleanValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

public class NetWork
{

	public static boolean purePing()
	{
		try
		{
			InetAddress address = InetAddress.getByName(System.getProperty("network.host", "google.com"));
			boolean reachable = address.isReachable(10000);

			System.out.println("Is host reachable? " + reachable);
			return reachable;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public static boolean liveServer()
	{
		BooleanValue b = new BooleanValue();
		// The request runs on its own thread, so the caller's wait is capped by the polling loop
		// below. The thread sets the shared flag only on a 200 response; any other code or
		// exception leaves it false.
		new Thread(() ->
		{
			try
			{
				HttpURLConnection connection =
						(HttpURLConnection) new URL(System.getProperty("network.status", "https://status-host.example/update-status")).openConnection();
				connection.setReadTimeout(10000);
				int code = connection.getResponseCode();
				if (code == 200) b.setValue(true);
			}
			catch (Exception e)
			{
			}
		}).start();

		// Wait up to ten seconds for the status check to succeed
		int timeout = 10;
		// The flag is checked once a second, so a success can be seen up to a second late. The
		// final read after the loop catches a result that arrives during the last sleep.
		for (int i = 0; i < timeout; i++)
		{
			if (b.isValue()) return true;
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		return b.isValue();
	}

	public static boolean ping()
	{
		String host = System.getProperty("network.host", "google.com");
		String command = "ping " + host;
		try
		{
			Process p = Runtime.getRuntime().exec(command);

			BufferedReader output = getOutput(p), error = getError(p);

			String ligne = "";

			while ((ligne = output.readLine()) != null)
			{
				// A reply is inferred from a line containing "Maximum", as in a round-trip
				// summary. If no such line appears, the error stream is printed and false is
				// returned.
				if (ligne.indexOf("Maximum") != -1)
				{
					output.close();
					error.close();
					p.destroy();
					return true;
				}
			}
			// Show errors if exist
			while ((ligne = error.readLine()) != null)
			{
				System.out.println(ligne);
			}

			// Close
			output.close();
			error.close();

			p.destroy();
		}
		catch (IOException e) {}
		return false;
	}

	/**
	 * The stream is decoded with the platform default charset.
	 */
	private static BufferedReader getOutput(Process p)
	{
		return new BufferedReader(new InputStreamReader(p.getInputStream()));
	}

	private static BufferedReader getError(Process p)
	{
		return new BufferedReader(new InputStreamReader(p.getErrorStream()));
	}

	public static boolean findProcess(String nameProcess)
	{
		String command = "tasklist";
		try
		{
			Process p = Runtime.getRuntime().exec(command);

			BufferedReader output = getOutput(p), error = getError(p);

			String ligne = "";

			while ((ligne = output.readLine()) != null)
			{
				System.out.println(ligne);
				// The name is matched only at the start of a line, so "java" also matches
				// "javaw.exe". Every line scanned is printed.
				if (ligne.startsWith(nameProcess))
				{
					output.close();
					error.close();
					p.destroy();
					return true;
				}
			}
			// Drain the error stream
			while ((ligne = error.readLine()) != null)
			{
			}

			// Close
			output.close();
			error.close();

			p.destroy();
		}
		catch (Exception e) {}
		return false;
	}

	public static void start(String fullPath)
	{
		try
		{
			// The path is one argument, spaces and all. Standard error joins the output, so no pipe
			// fills unread; reading it to the end keeps this call blocked until the process closes it.
			Process p = new ProcessBuilder(fullPath).redirectErrorStream(true).start();

			BufferedReader output = getOutput(p), error = getError(p);

			String ligne = "";

			// Drain the output and error streams
			while ((ligne = output.readLine()) != null)
			{
			}
			// With the error stream merged into the output, this loop finds nothing and ends at
			// once.
			while ((ligne = error.readLine()) != null)
			{
			}

			// Close
			output.close();
			error.close();

			p.destroy();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
