package ads.internal;

/**
 * Builder for {@link ServiceSettings}, started from its default instance.
 */
public final class SettingsBuilder extends ProtoBuilder<ServiceSettings, SettingsBuilder> {
    public SettingsBuilder() {
        super(ServiceSettings.getDefaultInstance());
    }

    public SettingsBuilder(builders.BuilderToken settings) {
        super(ServiceSettings.getDefaultInstance());
    }
}
