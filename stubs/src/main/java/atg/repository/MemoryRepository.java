// Stand-in for a Dynamo repository: a MutableRepository that keeps its items in memory.
package atg.repository;

import java.util.HashMap;
import java.util.Map;

/**
 * A mutable repository that keeps its items in memory. It hands out
 * and stores copies, so that a change reaches the store only through
 * addItem or updateItem.
 */
public class MemoryRepository implements MutableRepository {

  /**
   * An item of this repository.
   */
  static class MemoryItem implements MutableRepositoryItem {

    String mId;

    String mDescriptorName;

    Map<String, Object> mPropertyValues = new HashMap<> ();

    MemoryItem (String pId, String pDescriptorName) {
      mId = pId;
      mDescriptorName = pDescriptorName;
    }

    /**
     * @return a copy of this item
     */
    MemoryItem copy () {
      MemoryItem lCopy = new MemoryItem (mId, mDescriptorName);
      lCopy.mPropertyValues.putAll (mPropertyValues);
      return lCopy;
    }

    public String getRepositoryId () {
      return mId;
    }

    public Object getPropertyValue (String pPropertyName) {
      return "id".equals (pPropertyName) ? mId : mPropertyValues.get (pPropertyName);
    }

    public void setPropertyValue (String pPropertyName, Object pPropertyValue) {
      mPropertyValues.put (pPropertyName, pPropertyValue);
    }
  }

  /**
   * The stored items by id
   */
  Map<String, MemoryItem> mItems = new HashMap<> ();

  /**
   * The number of items created
   */
  int mCreatedCount = 0;

  public synchronized RepositoryItem getItem (String pId, String pDescriptorName) {
    MemoryItem lItem = mItems.get (pId);
    if (lItem == null || !lItem.mDescriptorName.equals (pDescriptorName))
      return null;
    return lItem.copy ();
  }

  public synchronized MutableRepositoryItem createItem (String pDescriptorName) {
    return new MemoryItem (String.valueOf (++mCreatedCount), pDescriptorName);
  }

  public synchronized RepositoryItem addItem (MutableRepositoryItem pItem)
    throws RepositoryException
  {
    MemoryItem lItem = (MemoryItem) pItem;
    if (mItems.containsKey (lItem.mId))
      throw new RepositoryException ("item " + lItem.mId + " is already stored");
    mItems.put (lItem.mId, lItem.copy ());
    return lItem.copy ();
  }

  public synchronized void updateItem (MutableRepositoryItem pItem)
    throws RepositoryException
  {
    MemoryItem lItem = (MemoryItem) pItem;
    getStoredItem (lItem.mId).mPropertyValues.putAll (lItem.mPropertyValues);
  }

  public synchronized void removeItem (String pId) throws RepositoryException {
    getStoredItem (pId);
    mItems.remove (pId);
  }

  /**
   * @param pId the id of a stored item
   * @return the stored item
   */
  MemoryItem getStoredItem (String pId) throws RepositoryException {
    MemoryItem lItem = mItems.get (pId);
    if (lItem == null)
      throw new RepositoryException ("no item " + pId);
    return lItem;
  }
}
