// Stand-in for the status server that NetWork.liveServer() asks: on localhost, it answers 200 on
// /update-status and 404 elsewhere until it is stopped. Start: java stubs/StatusServer.java PORT
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class StatusServer
{

	public static void main(String[] args) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/update-status", exchange ->
		{
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}
}
