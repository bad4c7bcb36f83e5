/*
 * Network adapter between the game controller and the multiplayer client proxy. It registers
 * itself as the proxy's listener, turns outgoing actions into proxy calls, and hands each received
 * move to the controller by running it as a Mensagem. Connection and session errors from the proxy
 * are shown to the player through the controller or logged, never rethrown. Only the player in
 * position 1 sets up a new match and sends its board configuration to the other player.
 */
package rede;

import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import controller.JogoController;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AtorRede implements OuvidorProxy {

    /**
     * Shared singleton proxy; the constructor adds this object as its listener so incoming events
     * arrive here.
     */
    Proxy proxy = Proxy.getInstance();
    JogoController controlador;

    public AtorRede(JogoController controlador) {
        proxy.addOuvinte(this);
        this.controlador = controlador;
    }

    /**
     * Returns whether the connection was made; a failure is shown to the player.
     */
    public boolean conectar(String nome, String servidor) {
        try {
            proxy.conectar(servidor, nome);
            return true;
        } catch (JahConectadoException ex) {
            controlador.showMessageDialog(ex.getMessage());
        } catch (NaoPossivelConectarException ex) {
            controlador.showMessageDialog(ex.getMessage());
        } catch (ArquivoMultiplayerException ex) {
            controlador.showMessageDialog(ex.getMessage());
        }
        return false;
    }

    public void iniciarPartidaRede() {
        try {
            // The match is requested for two players, so at least one other connected name is
            // required.
            if (jogadoresSuficientes()) {
                proxy.iniciarPartida(2);
            } else {
                controlador.showMessageDialog("Não existem jogadores suficientes conectados");
            }
        } catch (NaoConectadoException ex) {
            controlador.showMessageDialog(ex.getMessage());
        }
    }

    private boolean jogadoresSuficientes() {
        return !proxy.obterNomeAdversarios().isEmpty();
    }

    public void desconectar() {
        try {
            proxy.desconectar();
        } catch (NaoConectadoException ex) {
            controlador.showMessageDialog(ex.getMessage());
        }

    }

    public void iniciarNovaPartida(Integer posicao) {
        // With two players, the opponent's position is the other of 1 and 2: position 1 gives 2,
        // anything else gives 1.
        int adv = (posicao == 1) ? 2 : 1;
        String nomeAdv = proxy.obterNomeAdversario(adv);
        // Position 1 starts the local game and sends its board setup; position 2 does nothing
        // here.
        if (posicao == 1) {
            controlador.iniciarNovaPartida(proxy.getNomeJogador(), nomeAdv);
            enviarJogada(new ConfiguracaoJogo(controlador.getTabuleiro()));
        }
    }

    public void enviarJogada(Mensagem mensagem) {
        try {
            proxy.enviaJogada(mensagem);
        } catch (NaoJogandoException ex) {
            controlador.showMessageDialog(ex.getMessage());
        }
    }

    public void reiniciar() {
        try {
            proxy.reiniciarPartida();
        } catch (NaoConectadoException ex) {
            // Failures here are only logged, not shown, unlike connection and move errors.
            Logger.getLogger(AtorRede.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NaoJogandoException ex) {
            Logger.getLogger(AtorRede.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void finalizarPartida() {
        try {
            proxy.finalizarPartida();
        } catch (NaoConectadoException ex) {
            Logger.getLogger(AtorRede.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NaoJogandoException ex) {
            Logger.getLogger(AtorRede.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void finalizarPartidaComErro(String message) {
        // A match that ended with an error is passed to the controller with the proxy's message.
        controlador.encerraPartida(message);

    }

    @Override
    public void receberMensagem(String msg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void receberJogada(br.ufsc.inf.leobr.cliente.Jogada jogada) {
        // Each received move is cast to Mensagem, which throws ClassCastException for any other
        // Jogada type; the subclass then picks the controller method to run.
        Mensagem mensagem = (Mensagem) jogada;
        mensagem.executaMensagem(controlador);

    }

    @Override
    public void tratarConexaoPerdida() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tratarPartidaNaoIniciada(String message) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
