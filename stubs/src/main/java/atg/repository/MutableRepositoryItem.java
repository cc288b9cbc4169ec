// Stand-in for the Dynamo repository API's MutableRepositoryItem, written from its callers in this project.
package atg.repository;

/**
 * A repository item whose property values can be changed.
 */
public interface MutableRepositoryItem extends RepositoryItem {

  /**
   * @param pPropertyName the name of the property
   * @param pPropertyValue the new value of the property
   */
  public void setPropertyValue (String pPropertyName, Object pPropertyValue);
}
