package app.devotional;

import naveen.balakrishna.MyCuteTeddyCamera;

public final class CameraPollThread extends Thread {
	public final MyCuteTeddyCamera camera;

	public CameraPollThread(MyCuteTeddyCamera camera) {
		super();
		this.camera = camera;
	}

	@Override
	public final void run() {
		try {
			int elapsed = 0;
			// Each 2 ms sleep counts 10 toward focusDelay, so 500 ends after 50 sleeps, about 100
			// ms. The loop exits when disabled.
			while(this.camera.enabled && elapsed < this.camera.focusDelay) {
				Thread.sleep(2);
				if(!this.camera.enabled) {
					continue;
				}

				elapsed += 10;
			}
		}
		catch(InterruptedException e) {
		}
		catch(Throwable e) {
			throw e;
		}
	}
}
