package com.brivoza.standin;

import com.brivoza.system.lib.JdeIniProperty;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdePacket;
import com.brivoza.system.net.JdeServerListener;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Stand-in for the enterprise server, a host this project cannot have. It listens on the loopback
 * address at [JDENET] serviceNameListen of jde.ini through the project's own JdeServerListener
 * (which announces its port as JdeSocket.connect expects) and answers, from the requests it gets,
 * the messages of the remote-environment, batch-report, XMLP and workflow clients: it opens and
 * frees kernels, runs a submitted report by writing its PDF, CSV and log into a work directory,
 * returns those files, prints and kills jobs. Messages addressed to a kernel it does not hold get
 * error code 17 in the reply header. The security server's messages, which the security proxy
 * sends to the same port, go to the security server stand-in it holds; a remote environment is
 * opened only with a token that stand-in issued to the user and has not signed off.
 */
public class EnterpriseServer implements Runnable {

	static final int INIT_REMOTE_ENV = 924;
	static final int FREE_REMOTE_ENV = 905;
	static final int LAUNCH_UBE = 360;
	static final int SERVER_PRINT = 361;
	static final int KILL_UBE = 367;
	static final int SEND_PDF = 369;
	static final int SEND_CSV = 374;
	static final int LAUNCH_UBE_EX = 377;
	static final int SEND_OSA = 379;
	static final int SEND_RD_OUTPUT = 381;
	static final int REPUBLISH_XMLP = 387;
	static final int WORKFLOW_XML = 4008;
	static final int XMLP_EXECUTE = 15901;

	/** Reply header error code: the kernel the message is addressed to does not exist. */
	static final int NO_ASSOCIATED_KERNEL = 17;

	/** Report flag asking for a CSV output. */
	private static final int CREATE_CSV = 0x0080;

	private final JdeServerListener listener;
	private final File workDir;
	private final Thread thread;
	private final SecurityServerStandIn security = new SecurityServerStandIn();
	private final Map<Integer, String> kernels = new HashMap<Integer, String>();
	private final Map<Integer, Job> jobs = new HashMap<Integer, Job>();
	private int nextKernel = 100;
	private int nextJob = 1;

	/** A submitted report and what has been done with it. */
	public static class Job {
		public final int number;
		public final String report;
		final String version;
		final String user;
		final String queue;
		final int flags;
		public String status = "D";
		public String printer;

		Job(int number, String report, String version, String user, String queue, int flags) {
			this.number = number;
			this.report = report;
			this.version = version;
			this.user = user;
			this.queue = queue;
			this.flags = flags;
		}

		String baseName() {
			return report + "_" + version + "_" + number;
		}
	}

	public EnterpriseServer(int port, File workDir) throws IOException {
		this.workDir = workDir;
		listener = new JdeServerListener(port, InetAddress.getLoopbackAddress());
		thread = new Thread(this, "EnterpriseServer-" + port);
		thread.setDaemon(true);
	}

	/**
	 * Starts a stand-in on the port jde.ini names, writing report output under a new temp
	 * directory.
	 */
	public static EnterpriseServer start() throws IOException {
		int port = JdeIniProperty.getProperty("JDENET", "serviceNameListen", 6003);
		File dir = Files.createTempDirectory("entserver").toFile();
		EnterpriseServer server = null;
		// a listener stopped a moment ago holds its port until its accepting thread has woken
		for (int tries = 1; server == null; tries++) {
			try {
				server = new EnterpriseServer(port, dir);
			} catch (JdeNetException e) {
				if (tries == 50) {
					throw e;
				}
				pause(100);
			}
		}
		server.listener.startListening();
		server.thread.start();
		return server;
	}

	private static void pause(long millis) throws IOException {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new InterruptedIOException("interrupted while waiting for the port");
		}
	}

	/**
	 * Runs a stand-in whose security server users are read from the file named by the first
	 * argument, if any, one a line: user|password|database user|database password.
	 */
	public static void main(String[] args) throws Exception {
		EnterpriseServer server = start();
		int users = 0;
		List<String> lines = new ArrayList<String>();
		if (args.length > 0) {
			lines = Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8);
		}
		for (String line : lines) {
			String[] f = line.split("\\|", -1);
			if (f.length == 4) {
				server.addUser(f[0], f[1], f[2], f[3]);
				users++;
			}
		}
		System.out.println("Enterprise server stand-in listening with " + users + " security server users; report output in " + server.workDir);
		server.thread.join();
	}

	public void stop() {
		listener.stopListening();
		thread.interrupt();
	}

	/**
	 * Adds a user to the security server's list: the password it signs on with and the database
	 * login it is granted.
	 */
	public void addUser(String name, String password, String dbUser, String dbPassword) {
		security.addUser(name, password, dbUser, dbPassword);
	}

	public synchronized Job getJob(int number) {
		return jobs.get(number);
	}

	public synchronized boolean hasKernel(int pid) {
		return kernels.containsKey(pid);
	}

	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			JdeMsg msg;
			try {
				msg = listener.getQueue();
			} catch (JdeNetException e) {
				return;
			}
			try {
				if (answer(msg)) {
					listener.putQueue(msg);
				}
			} catch (Exception e) {
				System.err.println("Enterprise server stand-in failed on message " + msg.getMsgHdr().getMsgType() + ": " + e);
			}
		}
	}

	/**
	 * Replaces the request's packets with the reply's; false when no reply is sent.
	 */
	synchronized boolean answer(JdeMsg msg) throws IOException {
		int type = msg.getMsgHdr().getMsgType();
		if (type >= SecurityServer.eSecValidate && type <= SecurityServer.eSecAlterForPwdReset) {
			security.answer(msg);
			return true;
		}
		int kernel = msg.getKernelPID();
		List<JdePacket> in = new ArrayList<JdePacket>();
		for (int i = 0; i < msg.getNumPackets(); i++) {
			in.add(msg.getPacket(i));
		}
		msg.clearPackets();
		if (kernel != 0 && !kernels.containsKey(kernel)) {
			setError(msg, NO_ASSOCIATED_KERNEL);
			return type != FREE_REMOTE_ENV;
		}
		switch (type) {
		case INIT_REMOTE_ENV:
			initRemoteEnv(msg, in);
			return true;
		case FREE_REMOTE_ENV:
			kernels.remove(kernel);
			return false;
		case LAUNCH_UBE_EX:
			launch(msg, in, text(in, 4), in.get(5).getData(), false);
			return true;
		case LAUNCH_UBE:
			launch(msg, in, text(in, 2), in.get(3).getData(), true);
			return true;
		case SEND_PDF:
		case SEND_CSV:
		case SEND_OSA:
			sendJobFile(msg, in, type);
			return true;
		case SERVER_PRINT:
		case KILL_UBE:
			workJob(msg, in, type);
			return true;
		case SEND_RD_OUTPUT:
			sendObject(msg, in);
			return true;
		case REPUBLISH_XMLP:
			republish(msg, in);
			return true;
		case XMLP_EXECUTE:
			executeXmlp(msg, in);
			return true;
		case WORKFLOW_XML:
			workflow(msg, in);
			return true;
		default:
			setError(msg, 3);
			return true;
		}
	}

	private void initRemoteEnv(JdeMsg msg, List<JdePacket> in) {
		String env = text(in, 0);
		String user = text(in, 1);
		byte[] token = in.get(2).getData().clone();
		JdeNetUtil.encrypt(token);
		String tokenText = new String(token, StandardCharsets.UTF_16LE).replace("\0", "");
		String owner = security.userOf(tokenText);
		if (env.trim().length() == 0 || owner == null || !owner.equalsIgnoreCase(user)) {
			msg.addData(new byte[8]);
			msg.addUnicodeData("");
			msg.addUnicodeData("");
			msg.addUnicodeData("Sign-on refused for user " + user + ": no environment or no token the security server issued to the user");
			return;
		}
		int pid = nextKernel++;
		kernels.put(pid, user + "/" + env + "/" + text(in, 7) + "/" + text(in, 9));
		byte[] handle = new byte[8];
		for (int i = 0; i < 4; i++) {
			handle[i] = (byte) (pid >>> (8 * i));
			handle[4 + i] = (byte) ((user + env).hashCode() >>> (8 * i));
		}
		msg.addData(handle);
		msg.setKernelPID(pid);
	}

	private void launch(JdeMsg msg, List<JdePacket> in, String format, byte[] record, boolean classic) throws IOException {
		List<Object> var = unflatten(format, record);
		String queue = (String) var.get(3);
		String rc = queue.trim().length() == 0 ? "4" : "0";
		Job job = null;
		if (rc.equals("0")) {
			job = new Job(nextJob++, (String) var.get(0), (String) var.get(1), (String) var.get(2), queue, (Integer) var.get(4));
			jobs.put(job.number, job);
			run(job);
		}
		String number = job == null ? "0" : Integer.toString(job.number);
		if (classic) {
			msg.addData(new byte[] { (byte) (rc.equals("0") ? 0 : 1) });
			if (!rc.equals("0")) {
				msg.addUnicodeData(rc);
			}
		} else {
			msg.addUnicodeData(rc);
		}
		msg.addUnicodeData(number);
	}

	/**
	 * Writes the job's output: always a PDF and a log, a CSV when the report flags ask for one.
	 */
	private void run(Job job) throws IOException {
		String title = job.report + " " + job.version + " job " + job.number + " for " + job.user + " on queue " + job.queue;
		write(job.baseName() + "_PDF", "%PDF-1.4\n% " + title + "\n%%EOF\n");
		write(job.baseName() + ".log", "Job " + job.number + " " + job.report + "/" + job.version + " submitted by " + job.user + "\n");
		if ((job.flags & CREATE_CSV) != 0) {
			write(job.baseName() + ".csv", "Report,Version,Job,User\n" + job.report + "," + job.version + "," + job.number + "," + job.user + "\n");
		}
	}

	private void write(String name, String content) throws IOException {
		Files.write(new File(workDir, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	private void sendJobFile(JdeMsg msg, List<JdePacket> in, int type) throws IOException {
		Job job = jobs.get(Integer.valueOf(text(in, 3)));
		File file = null;
		if (job != null) {
			if (in.size() > 5) {
				file = new File(workDir, job.baseName() + ".log");
			} else if (type == SEND_CSV) {
				file = new File(workDir, job.baseName() + ".csv");
			} else if (type == SEND_PDF) {
				file = new File(workDir, job.baseName() + "_PDF");
			} else {
				file = new File(workDir, job.baseName() + "_OSA");
			}
		}
		if (file == null || !file.isFile()) {
			msg.addData(new byte[] { (byte) 0xFF });
			return;
		}
		msg.addData(new byte[] { 0 });
		msg.addFile(true, false, file.getPath());
		msg.addUnicodeData(file.getPath());
	}

	private void workJob(JdeMsg msg, List<JdePacket> in, int type) throws IOException {
		List<Object> struct = unflatten(text(in, 2), in.get(3).getData());
		Job job = jobs.get((Integer) struct.get(1));
		boolean ok = job != null && !job.status.equals("K");
		if (ok && type == SERVER_PRINT) {
			ok = text(in, 4).trim().length() > 0;
			job.printer = in.size() > 7 ? text(in, 7) : "Default";
		} else if (ok) {
			job.status = "K";
		}
		msg.addData(new byte[] { (byte) (ok ? 0 : 1) });
	}

	private void sendObject(JdeMsg msg, List<JdePacket> in) throws IOException {
		File file = new File(workDir, text(in, 0));
		if (!file.isFile()) {
			msg.addUnicodeData("2");
			msg.addUnicodeData("Object " + text(in, 0) + " not found");
			return;
		}
		msg.addUnicodeData("0");
		msg.addFile(true, false, file.getPath());
		msg.addUnicodeData(file.getName());
	}

	private void republish(JdeMsg msg, List<JdePacket> in) {
		if (text(in, 3).trim().length() == 0 || text(in, 4).trim().length() == 0) {
			msg.addUnicodeData("3");
			msg.addUnicodeData("Report definition and template are required");
			return;
		}
		msg.addUnicodeData("0");
	}

	private void executeXmlp(JdeMsg msg, List<JdePacket> in) throws IOException {
		String report = text(in, 0);
		String version = text(in, 2);
		String format = text(in, 4).toUpperCase();
		String content;
		if (format.equals("PDF")) {
			content = "%PDF-1.4\n% " + report + " " + version + "\n%%EOF\n";
		} else if (format.equals("HTML")) {
			content = "<html><body>" + report + " " + version + "</body></html>\n";
		} else if (format.equals("XLS") || format.equals("CSV")) {
			content = "Report,Version\n" + report + "," + version + "\n";
		} else {
			msg.addUnicodeData("5");
			msg.addUnicodeData("Output format " + format + " is not supported");
			return;
		}
		String name = report + "_" + version + "_" + (nextJob++) + "." + format.toLowerCase();
		write(name, content);
		msg.addUnicodeData("0");
		msg.addFile(true, false, new File(workDir, name).getPath());
		msg.addUnicodeData(name);
	}

	/**
	 * Answers an XML system-function request with a jdeResponse of the same type, for the same
	 * user, environment and role; XML that does not parse gets status 1.
	 */
	private void workflow(JdeMsg msg, List<JdePacket> in) {
		byte[] data = in.get(3).getData();
		String xml = new String(data, StandardCharsets.UTF_16LE).replace("\0", "");
		try {
			Element request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
			msg.addIntArrayData(new int[] { 0 });
			msg.addUnicodeData("<?xml version=\"1.0\"?><jdeResponse type=\"" + request.getAttribute("type")
					+ "\" environment=\"" + text(in, 1) + "\" role=\"" + text(in, 2) + "\"><returnCode code=\"0\"/></jdeResponse>");
		} catch (Exception e) {
			msg.addIntArrayData(new int[] { 1 });
			msg.addUnicodeData("<?xml version=\"1.0\"?><jdeResponse><returnCode code=\"1\">" + e.getMessage() + "</returnCode></jdeResponse>");
		}
	}

	private static void setError(JdeMsg msg, int code) {
		msg.getMsgHdr().setMsgErr(code);
	}

	private static String text(List<JdePacket> in, int index) {
		JdePacket p = in.get(index);
		if (p instanceof JdeUnicodePacket) {
			return ((JdeUnicodePacket) p).getString();
		}
		return new String(((JdeDataPacket) p).getData(), StandardCharsets.UTF_16LE).replace("\0", "");
	}

	/**
	 * Reads a flattened record by its format string (see DSInterface).
	 */
	static List<Object> unflatten(String format, byte[] record) throws IOException {
		JdeNetInputStream data = new JdeNetInputStream(record, "UTF-16LE");
		List<Object> values = new ArrayList<Object>();
		for (String field : format.split(",")) {
			if (field.startsWith("S")) {
				values.add(data.readString(2 * Integer.parseInt(field.substring(1))));
			} else {
				values.add(Integer.valueOf(data.readInt()));
			}
		}
		return values;
	}
}
