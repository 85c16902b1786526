/*
 * Tests the AudioPlayer MIDlet by launching it headless in MicroEmulator before every test and
 * keeping its first screen as a List. The tests check the list entries, that selecting each entry
 * prints nothing to System.err, and that pressing the "Sair" soft button changes the current
 * MIDlet.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.prefs.Preferences;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

public class AudioPlayerTest {
	private MIDlet midlet;
	private List lista;

	@Before
	public void iniciar() throws InterruptedException {
		Headless.main(new String[] {"AudioPlayer"});
		midlet=MIDletBridge.getCurrentMIDlet();
		// The screen may not be set yet when Headless.main returns, and this loop has no timeout.
		while(Display.getDisplay(midlet).getCurrent()==null)
			Thread.sleep(10);
		lista=(List)Display.getDisplay(midlet).getCurrent();
	}

	@Test
	public void mostraLista() {
		assertEquals("Ficheiros áudio",lista.getTitle());
		assertEquals(3,lista.size());
		assertEquals("/bark.wav",lista.getString(0));
		assertEquals("/pattern.mid",lista.getString(1));
		assertEquals("/test-wav.wav",lista.getString(2));
	}

	@Test
	public void tocaCadaFicheiro() {
		// Opening MIDI may first log to System.err that the Java preferences were created.
		Preferences.userRoot();
		// Saved so the finally block restores System.err even if a command throws.
		PrintStream err=System.err;
		ByteArrayOutputStream erros=new ByteArrayOutputStream();
		System.setErr(new PrintStream(erros,true));
		try {
			for(int i=0;i<lista.size();i++) {
				lista.setSelectedIndex(i,true);
				((CommandListener)midlet).commandAction(List.SELECT_COMMAND,lista);
			}
		} finally {
			System.setErr(err);
		}
		// Any error output during playback, such as a printed exception, fails here.
		assertEquals("",erros.toString());
	}

	@Test
	public void sairTerminaMIDlet() {
		for(Object o : DeviceFactory.getDevice().getSoftButtons()) {
			SoftButton botao=(SoftButton)o;
			// Only soft buttons bound to a command labelled "Sair" are pressed; all others are
			// skipped.
			if(botao.getCommand()!=null && botao.getCommand().getLabel().equals("Sair"))
				((J2SEInputMethod)DeviceFactory.getDevice().getInputMethod()).buttonPressed((J2SEButton)botao,'\0');
		}
		assertNotSame(midlet,MIDletBridge.getCurrentMIDlet());
	}
}
