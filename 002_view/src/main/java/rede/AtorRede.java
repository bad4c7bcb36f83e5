/*
 * Connects the game controller to the networking Proxy. Outgoing requests go through the shared
 * Proxy singleton: connect, start, send a move, restart, finish and disconnect. The Proxy calls
 * back into this class as its registered OuvidorProxy listener. Failures from connect, start, send
 * and disconnect are shown to the user as dialogs through the controller, while failures from
 * restart and finish are only logged. Moves travel as Mensagem objects, and each received one runs
 * itself against the controller.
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

public class AtorRede implements OuvidorProxy{

    /**
     * Taken from getInstance, so every AtorRede works with the same Proxy object.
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
            // Checked before asking the Proxy, so trying to start with nobody else online ends in
            // a dialog instead of a request.
            if (jogadoresSuficientes()) {
                // The 2 matches the two player positions that iniciarNovaPartida handles.
                proxy.iniciarPartida(2);
            } else {
                controlador.showMessageDialog("Não existem jogadores suficientes conectados");

            }

        } catch (NaoConectadoException ex) {
             controlador.showMessageDialog(ex.getMessage());
        }
    }

    private boolean jogadoresSuficientes() {
        
        // True as soon as the Proxy lists at least one opponent name.
        return !proxy.obterNomeAdversarios().isEmpty();
        
    }

    public void desconectar() {

        try {
            proxy.desconectar();
        } catch (NaoConectadoException ex) {
           controlador.showMessageDialog(ex.getMessage());
        }

    }

    @Override
    public void iniciarNovaPartida(Integer posicao) {
        // The opponent holds the other of the two positions: position 1 gives 2, and any other
        // value gives 1.
        int adv = posicao==1?2:1;
 
        String nomeAdv = proxy.obterNomeAdversario(adv);

        // Only the player in position 1 starts the local game and sends the board as a
        // ConfiguracaoJogo. The other side gets that message through receberJogada.
        if(posicao==1){
            controlador.iniciarNovaPartida(proxy.getNomeJogador(),nomeAdv);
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
            // Unlike connect or send failures, restart and finish failures are only logged, so the
            // user sees no message.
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

        controlador.encerraPartida(message);

    }

    @Override
    public void receberMensagem(String msg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void receberJogada(br.ufsc.inf.leobr.cliente.Jogada jogada) {
        // Every Jogada the peer sends must be a Mensagem, or this cast throws ClassCastException.
        // The message itself decides what to do with the controller.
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
