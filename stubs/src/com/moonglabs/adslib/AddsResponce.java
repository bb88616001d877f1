// Stand-in for the ad library's callback interface: the ad service is not part of this project.
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {
	void adsReceived(Vector v);

	void adsReceivedError(int errorCode);
}
