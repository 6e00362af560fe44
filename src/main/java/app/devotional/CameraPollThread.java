package app.devotional;

import naveen.balakrishna.MyCuteTeddyCamera;

public final class CameraPollThread extends Thread {
	public final MyCuteTeddyCamera activity;

	public CameraPollThread(MyCuteTeddyCamera activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			int elapsed = 0;
			// Each 2 ms sleep counts 10 toward focusDelay, so 1000 ends after 100 sleeps, about 200
			// ms. The loop exits when disabled.
			while(this.activity.enabled && elapsed < this.activity.focusDelay) {
				Thread.sleep(2);
				if(!this.activity.enabled) {
					continue;
				}

				elapsed += 10;
			}
		}
		catch(InterruptedException e) {
		}
	}
}
