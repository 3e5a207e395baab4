package library;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class NetWorkTest
{

	@Test
	public void startWaitsForTheProgram() throws Exception
	{
		File trace = File.createTempFile("start", ".trace");
		trace.delete();
		NetWork.start("touch " + trace);
		assertTrue(trace.delete());
		NetWork.start("/no/such/program");
	}
}
