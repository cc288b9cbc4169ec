// Stand-in for Nucleus naming: components bound under their dynamo: names in one shared map.
package atg.nucleus;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * The initial context factory named by jndi.properties. Its contexts bind
 * components under their names and look them up again.
 */
public class NucleusContextFactory implements InitialContextFactory {

  /**
   * The bound components by name
   */
  static Map<String, Object> sComponents = new ConcurrentHashMap<> ();

  public Context getInitialContext (Hashtable<?, ?> pEnvironment) throws NamingException {
    return new InitialContext (true) {
      public Object lookup (String pName) throws NamingException {
        Object lComponent = sComponents.get (pName);
        if (lComponent == null)
          throw new NameNotFoundException (pName);
        return lComponent;
      }

      public void bind (String pName, Object pComponent) {
        sComponents.put (pName, pComponent);
      }
    };
  }
}
