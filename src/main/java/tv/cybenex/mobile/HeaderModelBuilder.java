/*
 * Chainable setters for a header row's id text and its top and bottom values.
 */
package tv.cybenex.mobile;

public interface HeaderModelBuilder {
  HeaderModelBuilder setIdText(CharSequence idLabel);

  HeaderModelBuilder setTop(Float top);

  HeaderModelBuilder setBottom(Float bottom);
}
