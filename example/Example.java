// The library's example: calls every job of NetWork once. The README shows how to run it.
import library.NetWork;

public class Example
{

	public static void main(String[] args)
	{
		System.out.println("purePing: " + NetWork.purePing());
		System.out.println("liveServer: " + NetWork.liveServer());
		System.out.println("ping: " + NetWork.ping());
		System.out.println("findProcess(" + args[0] + "): " + NetWork.findProcess(args[0]));
		NetWork.start(args[1]);
		System.out.println("start(" + args[1] + ") has returned");
	}
}
