// Stand-in for the ad library's ad service: there is no ad server here, so every request is answered
// with adsReceivedError and no network is reached.
package src.com.moonglabs.adslib;

public class AddsRequest {
	public static final int NO_SERVER = 1;

	public static void requestAdds(AddsResponce responce) {
		responce.adsReceivedError(NO_SERVER);
	}
}
