package ads.internal;

/**
 * Builder for {@link ServiceQuery}, started from its default instance.
 */
public final class QueryBuilder extends ProtoBuilder<ServiceQuery, QueryBuilder> {
    public QueryBuilder() {
        super(ServiceQuery.getDefaultInstance());
    }
}
