package tv.cybenex.mobile.home;

/** A builder interface to generate {@link EmptyFooterModel} */
public interface EmptyFooterModelBuilder {
    /**
     * The value passed here becomes the model id; the footer has no other settable field.
     */
    EmptyFooterModelBuilder title(CharSequence title);
}
