/*
 * Stand-in for the network client library's Proxy, which no registry serves: a small client of the
 * stand-in server br.ufsc.inf.leobr.servidor.Servidor, written from AtorRede's calls. Each request
 * and event is an Object[] whose first element names it; a Jogada travels as serialized bytes, so
 * the server needs none of the game's classes.
 */
package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Proxy {

    public static final int PORTA = 7777;

    private static Proxy instance;

    List<OuvidorProxy> ouvintes = new CopyOnWriteArrayList<OuvidorProxy>();
    volatile Socket socket;
    ObjectOutputStream saida;
    String nomeJogador;
    /** Names of the players of the current match, by position starting at 1. */
    volatile String[] nomes;
    volatile boolean jogando;
    BlockingQueue<String[]> adversarios = new LinkedBlockingQueue<String[]>();

    public static synchronized Proxy getInstance() {
        if (instance == null) {
            instance = new Proxy();
        }
        return instance;
    }

    public void addOuvinte(OuvidorProxy ouvinte) {
        ouvintes.add(ouvinte);
    }

    public void conectar(String servidor, String nome)
            throws JahConectadoException, NaoPossivelConectarException, ArquivoMultiplayerException {
        if (socket != null) {
            throw new JahConectadoException("Você já está conectado");
        }
        try {
            Socket s = new Socket(servidor, PORTA);
            saida = new ObjectOutputStream(s.getOutputStream());
            saida.flush();
            ObjectInputStream entrada = new ObjectInputStream(s.getInputStream());
            socket = s;
            nomeJogador = nome;
            envia("conectar", nome);
            new Thread(() -> recebe(s, entrada), "Proxy " + nome).start();
        } catch (IOException ex) {
            throw new NaoPossivelConectarException("Não foi possível conectar ao servidor " + servidor + ": " + ex.getMessage());
        }
    }

    public void desconectar() throws NaoConectadoException {
        verificaConectado();
        Socket s = socket;
        socket = null;
        jogando = false;
        try {
            s.close();
        } catch (IOException ex) {
            // The server sees the closed connection either way.
        }
    }

    /**
     * Names of the other connected players; empty when there are none or when not connected.
     */
    public List<String> obterNomeAdversarios() {
        if (socket == null) {
            return new ArrayList<String>();
        }
        adversarios.clear();
        envia("adversarios");
        try {
            String[] resposta = adversarios.poll(10, TimeUnit.SECONDS);
            return resposta == null ? new ArrayList<String>() : Arrays.asList(resposta);
        } catch (InterruptedException ex) {
            return new ArrayList<String>();
        }
    }

    public void iniciarPartida(Integer numeroJogadores) throws NaoConectadoException {
        verificaConectado();
        envia("iniciar", numeroJogadores);
    }

    public String obterNomeAdversario(Integer posicao) {
        return nomes[posicao - 1];
    }

    public String getNomeJogador() {
        return nomeJogador;
    }

    public void enviaJogada(Jogada jogada) throws NaoJogandoException {
        if (!jogando) {
            throw new NaoJogandoException("Você não está jogando uma partida");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(jogada);
            out.close();
            envia("jogada", bytes.toByteArray());
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public void reiniciarPartida() throws NaoConectadoException, NaoJogandoException {
        verificaJogando();
        envia("reiniciar");
    }

    public void finalizarPartida() throws NaoConectadoException, NaoJogandoException {
        verificaJogando();
        envia("finalizar");
    }

    private void verificaConectado() throws NaoConectadoException {
        if (socket == null) {
            throw new NaoConectadoException("Você não está conectado");
        }
    }

    private void verificaJogando() throws NaoConectadoException, NaoJogandoException {
        verificaConectado();
        if (!jogando) {
            throw new NaoJogandoException("Você não está jogando uma partida");
        }
    }

    private synchronized void envia(Object... mensagem) {
        try {
            saida.writeObject(mensagem);
            saida.flush();
            saida.reset();
        } catch (IOException ex) {
            // A lost connection is reported by the receiving thread.
        }
    }

    /**
     * The receiving thread: hands each event to the listeners in order of arrival.
     */
    private void recebe(Socket s, ObjectInputStream entrada) {
        try {
            while (true) {
                Object[] m = (Object[]) entrada.readObject();
                switch ((String) m[0]) {
                    case "adversarios":
                        adversarios.add((String[]) m[1]);
                        break;
                    case "iniciar":
                        nomes = (String[]) m[2];
                        jogando = true;
                        for (OuvidorProxy o : ouvintes) {
                            o.iniciarNovaPartida((Integer) m[1]);
                        }
                        break;
                    case "naoIniciada":
                        for (OuvidorProxy o : ouvintes) {
                            o.tratarPartidaNaoIniciada((String) m[1]);
                        }
                        break;
                    case "jogada":
                        Jogada jogada = (Jogada) new ObjectInputStream(new ByteArrayInputStream((byte[]) m[1])).readObject();
                        for (OuvidorProxy o : ouvintes) {
                            o.receberJogada(jogada);
                        }
                        break;
                    case "finalizar":
                        jogando = false;
                        for (OuvidorProxy o : ouvintes) {
                            o.finalizarPartidaComErro((String) m[1]);
                        }
                        break;
                }
            }
        } catch (IOException | ClassNotFoundException ex) {
            // Only a connection that was not closed by desconectar counts as lost.
            if (socket == s) {
                socket = null;
                jogando = false;
                for (OuvidorProxy o : ouvintes) {
                    o.tratarConexaoPerdida();
                }
            }
        }
    }
}
