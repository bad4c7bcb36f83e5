/*
 * Stand-in for the game server that the network client library talks to, which can't be had: it
 * keeps the connected players by name, starts matches and relays each Jogada's bytes to the other
 * players of the match. Start it before the players; it listens on Proxy.PORTA.
 */
package br.ufsc.inf.leobr.servidor;

import br.ufsc.inf.leobr.cliente.Proxy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Servidor {

    List<Conexao> conectados = new ArrayList<Conexao>();

    public static void main(String[] args) throws IOException {
        ServerSocket serverSocket = new ServerSocket(Proxy.PORTA);
        System.out.println("Servidor escutando na porta " + Proxy.PORTA);
        Servidor servidor = new Servidor();
        while (true) {
            Conexao conexao = servidor.new Conexao(serverSocket.accept());
            new Thread(conexao).start();
        }
    }

    synchronized void trata(Conexao c, Object[] m) {
        switch ((String) m[0]) {
            case "conectar":
                c.nome = (String) m[1];
                conectados.add(c);
                break;
            case "adversarios":
                List<String> nomes = new ArrayList<String>();
                for (Conexao o : conectados) {
                    if (o != c) {
                        nomes.add(o.nome);
                    }
                }
                c.envia("adversarios", nomes.toArray(new String[0]));
                break;
            case "iniciar":
                // The requester takes position 1, then the next players not in a match.
                int numeroJogadores = (Integer) m[1];
                List<Conexao> partida = new ArrayList<Conexao>();
                partida.add(c);
                for (Conexao o : conectados) {
                    if (o != c && o.partida == null && partida.size() < numeroJogadores) {
                        partida.add(o);
                    }
                }
                if (partida.size() < numeroJogadores) {
                    c.envia("naoIniciada", "Não existem jogadores suficientes livres");
                } else {
                    inicia(partida);
                }
                break;
            case "reiniciar":
                if (c.partida != null) {
                    inicia(c.partida);
                }
                break;
            case "jogada":
                if (c.partida != null) {
                    for (Conexao o : c.partida) {
                        if (o != c) {
                            o.envia("jogada", m[1]);
                        }
                    }
                }
                break;
            case "finalizar":
                finaliza(c);
                break;
        }
    }

    void inicia(List<Conexao> partida) {
        String[] nomes = new String[partida.size()];
        for (int i = 0; i < nomes.length; i++) {
            nomes[i] = partida.get(i).nome;
            partida.get(i).partida = partida;
        }
        for (int i = 0; i < nomes.length; i++) {
            partida.get(i).envia("iniciar", i + 1, nomes);
        }
    }

    /**
     * Ends c's match and tells every player still in it who ended it.
     */
    void finaliza(Conexao c) {
        if (c.partida == null) {
            return;
        }
        for (Conexao o : c.partida) {
            o.partida = null;
            o.envia("finalizar", "A partida foi finalizada por " + c.nome);
        }
    }

    class Conexao implements Runnable {

        Socket socket;
        ObjectOutputStream saida;
        String nome;
        List<Conexao> partida;

        Conexao(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try {
                saida = new ObjectOutputStream(socket.getOutputStream());
                saida.flush();
                ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
                while (true) {
                    trata(this, (Object[]) entrada.readObject());
                }
            } catch (IOException | ClassNotFoundException ex) {
                synchronized (Servidor.this) {
                    conectados.remove(this);
                    finaliza(this);
                }
            }
        }

        synchronized void envia(Object... mensagem) {
            try {
                saida.writeObject(mensagem);
                saida.flush();
                saida.reset();
            } catch (IOException ex) {
                // A closed connection is removed by its own thread.
            }
        }
    }
}
