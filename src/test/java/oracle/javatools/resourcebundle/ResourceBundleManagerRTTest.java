/*
 * Checks that buildCandidateList puts suffixes most specific first and ends with the bare base
 * name. A locale with only a language gives just /N_fr and then /N.
 */
package oracle.javatools.resourcebundle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class ResourceBundleManagerRTTest {

  @Test
  public void candidatesMostSpecificFirst() {
    assertEquals(Arrays.asList("/N_fr_CA_VAR", "/N_fr_CA", "/N_fr", "/N"),
      ResourceBundleManagerRT.buildCandidateList("/N", new Locale("fr", "CA", "VAR")));
    assertEquals(Arrays.asList("/N_fr", "/N"),
      ResourceBundleManagerRT.buildCandidateList("/N", Locale.FRENCH));
  }
}
