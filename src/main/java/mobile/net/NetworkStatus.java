/*
 * no_network when the device has no active network; error on an IOException.
 */
package mobile.net;

/**
 * 请求没有得到HTTP回复时的原因
 */
public enum NetworkStatus {
	no_network, error
}
