package ads.internal;

/**
 * One particle of the live wallpaper's particle pool; the engine only creates them.
 */
public class Particle {
}
