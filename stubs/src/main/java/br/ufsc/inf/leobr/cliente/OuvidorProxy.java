/*
 * Stand-in for the network client library's listener interface, which no registry serves. Proxy
 * calls these methods on its receiving thread, in order of arrival.
 */
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

    void iniciarNovaPartida(Integer posicao);

    void receberJogada(Jogada jogada);

    void finalizarPartidaComErro(String message);

    void receberMensagem(String msg);

    void tratarConexaoPerdida();

    void tratarPartidaNaoIniciada(String message);
}
