/*
 * Stand-in for the exception of the same name in the network client library, which no registry
 * serves. Proxy.conectar declares it, as AtorRede catches it; the stand-in reads no file and never
 * throws it.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class ArquivoMultiplayerException extends Exception {
}
