/*
 * Shows a list of three bundled audio resources and, when one is chosen, plays it starting halfway
 * through. On start it also prints each protocol the media Manager supports, along with that
 * protocol's content types. commandAction either exits or builds a Player from the selected
 * resource's stream and MIME type.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class AudioPlayer extends MIDlet implements CommandListener {
	private Command cmdSair;
	List lista;
	/**
	 * Each row holds a resource path and its MIME type. Row order must match the append order in
	 * the constructor, because the selected list index is used directly as the row index.
	 */
	private String[][] ficheiros={ {"/bark.wav","audio/x-wav"},
				       {"/pattern.mid","audio/midi"},
				       {"/test-wav.wav","audio/x-wav"} };

	public AudioPlayer() {
		cmdSair=new Command("Sair",Command.EXIT,1);
		lista=new List("Ficheiros áudio",List.IMPLICIT);
		lista.append(ficheiros[0][0],null);
		lista.append(ficheiros[1][0],null);
		lista.append(ficheiros[2][0],null);
		lista.addCommand(cmdSair);
		lista.setCommandListener(this);
	}

    	public void startApp() {
		Display.getDisplay(this).setCurrent(lista);
		// Passing null asks for every supported protocol.
		String[] lstProtocolo=Manager.getSupportedProtocols(null);
		for(int i=0;i<lstProtocolo.length;i++) {
			String[] lstMIME = Manager.getSupportedContentTypes(lstProtocolo[i]);
			System.out.println("Protocolo: "+lstProtocolo[i]);
			System.out.print("\tMIME Type: ");
			for(int j=0;j<lstMIME.length;j++)
				System.out.print(lstMIME[j]+" ");
			System.out.println();
		}
    	}       
    
	public void pauseApp() {
	}
    
    	public void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command cmd,Displayable dspbl) {
		if(cmd==cmdSair) {
			// destroyApp is empty, so notifyDestroyed alone ends the MIDlet.
			destroyApp(true);
			notifyDestroyed();
		} else if(cmd==List.SELECT_COMMAND) {
			System.out.println(lista.getString(lista.getSelectedIndex()));
			String nomeFicheiro=ficheiros[lista.getSelectedIndex()][0];
			String MIMEType=ficheiros[lista.getSelectedIndex()][1];
			Player player;
			try {
				player=Manager.createPlayer(this.getClass().getResourceAsStream(nomeFicheiro),MIMEType);
				// The Player must be realized before getDuration can report a length.
				player.realize();
				// Seeks to the midpoint, so a 4,000,000 microsecond clip starts at 2,000,000.
				player.setMediaTime(player.getDuration()/2);
				System.out.println(player.getDuration()+" microsegundos.");
				System.out.println(player.getMediaTime()+" microsegundos.");
				player.prefetch();
				player.start();
			} catch(IOException e) {
				System.err.println(e.getMessage());
			} catch(MediaException e) {
				System.err.println(e.getMessage());
			}
		}
	}
}
