// Stand-in for the Dynamo repository API's RepositoryException, written from its callers in this project.
package atg.repository;

/**
 * Thrown when a repository operation fails.
 */
public class RepositoryException extends Exception {

  /**
   * @param pMessage what failed
   */
  public RepositoryException (String pMessage) {
    super (pMessage);
  }
}
