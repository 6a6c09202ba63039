/*
 * Defines a fixed catalogue of RecognitionLanguage constants, each built from a language tag
 * string, and static lookups over four shared maps keyed by full tag, language subtag, region
 * subtag and script subtag. The subtag lookups return sets of models: the region one also widens
 * by SubtagUtils matching, and the script one falls back to one alternate script. fromLanguageTag
 * parses a tag and picks the single best-scoring model that shares its language, trying the
 * macrolanguage only when nothing scores above zero. fromIdentifier is an exact lookup by the
 * whole tag. This class only reads the maps, and Java creates them before any constant because
 * static fields initialize in textual order.
 */
package org.sg.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.HashMap;
import java.util.Set;

/**
 * Final, so no subclass can exist, and an instanceof test against this type is the same as an
 * exact class test. That matters in equals, which rejects every other LocaleBase subclass. The
 * public static maps are plain mutable HashMaps with no synchronization. Any code that writes to
 * them after class initialization must not do so while another thread iterates them through these
 * lookups.
 */
public final class RecognitionLanguage extends LocaleBase {

  /**
   * Keyed by the full tag string and read by allModelIdentifiers and fromIdentifier. Values are
   * typed LocaleBase, but both readers cast them to RecognitionLanguage, so every value stored
   * here must be one. Another LocaleBase subclass would throw ClassCastException at the cast in
   * fromIdentifier. Through the unchecked raw cast in allModelIdentifiers, it would throw only
   * later, where a caller reads the element. If two models shared a tag string, this map could
   * keep only one of them.
   */
  public static final HashMap<String, LocaleBase> byTag = new HashMap<>();

  /**
   * Passes false as the second LocaleBase argument. Every constant below whose tag has no
   * private-use part is built here. What the flag changes is up to LocaleBase, not this class.
   */
  public RecognitionLanguage(String tag) {
    super(tag, false);
  }

  // Used by the gesture and special-purpose models; the int only selects this overload.
  public RecognitionLanguage(String tag, int extended) {
    // Passes true where the other constructor passes false. The extended value is never read, so 0
    // and any other int produce the same object. In the constants below, the tags ending in
    // -x-gesture and the three zxx tags go through this constructor.
    super(tag, true);
  }

  /**
   * The raw Iterable cast is needed because byTag.values() is a Collection of LocaleBase, which
   * Java won't convert to an Iterable of RecognitionLanguage directly. The annotation silences the
   * warnings that this cast raises. The result is HashMap's live values view, not a copy, so later
   * changes to byTag show through it. Its iteration order follows the hash buckets, not the order
   * of the constants. Changing byTag during an iteration makes HashMap's fail-fast iterator throw
   * ConcurrentModificationException, and calling remove on the iterator deletes that entry from
   * byTag itself.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static @NonNull Iterable<RecognitionLanguage> allModelIdentifiers() {
    return (Iterable) byTag.values();
  }

  /**
   * Holds one LocaleBase per language key; LocaleBase.valuesFor turns that value into the set of
   * models for the key. fromLanguageTag reads this map in two passes: first for the parsed
   * language subtag, then, only on fallback, for its macrolanguage. forLanguageSubtag reads it
   * with no fallback at all.
   */
  public static final HashMap<String, LocaleBase> byLanguage = new HashMap<>();
  /**
   * Returns exactly what valuesFor gives for this one key. There is no matching against other keys
   * and no macrolanguage fallback, unlike fromLanguageTag. A subtag that isn't a key yields
   * whatever valuesFor returns for a missing key. The NonNull contract rests on valuesFor never
   * returning null.
   */
  public static @NonNull Set<RecognitionLanguage> forLanguageSubtag(@NonNull String language) {
    return LocaleBase.valuesFor(language, byLanguage);
  }

  /**
   * Holds one LocaleBase per region key. forRegionSubtag is its only reader here, and on every
   * call it scans all of the map's keys, not only the one requested.
   */
  public static final HashMap<String, LocaleBase> byRegion = new HashMap<>();
  /**
   * Collects the models for the requested region, plus those of every region key related to it by
   * SubtagUtils.matchesSubtag in either argument order. Each call makes two matchesSubtag calls
   * per key in byRegion, so the cost grows linearly with the number of regions. Numeric regions
   * such as 002 in the constants below are compared the same way as two-letter ones.
   */
  public static @NonNull Set<RecognitionLanguage> forRegionSubtag(@NonNull String subtag) {
    // Copies into a new HashSet so that the addAll calls below change only a set this method owns,
    // never the set valuesFor handed back. Models that turn up under more than one matching region
    // collapse into one entry, through equals and hashCode, which defer to LocaleBase.
    Set<RecognitionLanguage> out = new HashSet<>(LocaleBase.valuesFor(subtag, byRegion));

    // Also add the models of every region that matches the subtag in either direction.
    for (String region : byRegion.keySet()) {
      // Trying both argument orders means the result doesn't depend on which side matchesSubtag
      // treats as the pattern. A broader key can match a narrower request, and the reverse. If the
      // requested subtag is itself a key and matches itself, its models are added a second time;
      // the set absorbs the repeat, so the exact entry is counted once.
      if (SubtagUtils.matchesSubtag(region, subtag) || SubtagUtils.matchesSubtag(subtag, region)) {
        out.addAll(LocaleBase.valuesFor(region, byRegion));
      }
    }

    // Empty when neither the exact key nor any matching key has models. Iteration order of the
    // returned set is HashSet's, unrelated to region or tag order.
    return out;
  }

  /**
   * Holds one LocaleBase per script key and is read only by forScriptSubtag. Script subtags in the
   * constants below are four-letter ISO 15924 codes such as Latn, Deva, Cyrl, Tibt and Hani.
   */
  public static final HashMap<String, LocaleBase> byScript = new HashMap<>();
  /**
   * Unlike forRegionSubtag, this method never scans other keys. It looks up the exact key, and
   * only if that yields nothing does it try a single alternate script from SubtagUtils. Results
   * from the two lookups are never merged.
   */
  public static @NonNull Set<RecognitionLanguage> forScriptSubtag(@NonNull String subtag) {
    // Returned without copying, unlike the region lookup. Whether a caller may change the returned
    // set therefore depends on what valuesFor returns.
    Set<RecognitionLanguage> out = LocaleBase.valuesFor(subtag, byScript);
    // The alternate is consulted only on an empty direct result. An exact hit always wins, even
    // when the alternate script would have more models.
    if (out.isEmpty()) {
      String other = SubtagUtils.alternateScript(subtag);
      // A null alternate means SubtagUtils knows none, and the empty direct result is returned as
      // is. If an alternate exists but also has no models, its empty set is returned instead.
      // Either way the caller sees an empty set, never null, as long as valuesFor never returns
      // null.
      if (other != null) {
        out = LocaleBase.valuesFor(other, byScript);
      }
    }
    return out;
  }

  /**
   * Picks the single model whose delegate scores highest against the parsed tag, or null when no
   * candidate scores above zero. Only models filed under the parsed language subtag are scored
   * first. Models under the macrolanguage are scored only when that first pass finds nothing above
   * zero. Matching by region or script alone never happens here, so a model under a different
   * language key can't be chosen, however well its other subtags fit.
   */
  public static @Nullable RecognitionLanguage fromLanguageTag(@NonNull String languageTag) {
    LocaleBase result = null;
    // Starting at 0 with a strict greater-than test means a candidate must score at least 1 to be
    // picked. A score of 0 or below counts as no match.
    int best = 0;
    // The tag is parsed once per call, and the language read, the scoring and the macrolanguage
    // read below all use this same parse.
    LanguageTagParser parser = new LanguageTagParser(languageTag);
    String language = parser.getLanguageSubtag();
    // The set's iteration order decides ties. Take scores 3, 7, 7 in that order: best moves from 0
    // to 3 to 7 and stays with the first 7, so the second 7 is ignored. Because the set's order
    // isn't the order of the constants, which of two equal-scoring models wins is not fixed by
    // this code.
    for (LocaleBase tag : LocaleBase.valuesFor(language, byLanguage)) {
      // One computeMatchScore call per candidate, against the candidate's delegate field. The
      // scale of the score belongs to LanguageTagParser; this loop only compares scores.
      int score = parser.computeMatchScore(tag.delegate);
      if (score > best) {
        best = score;
        result = tag;
      }
    }

    // Read on every call, but used only on the fallback path below.
    String macro = parser.getMacrolanguage();
    // Both conditions are needed. A first-pass match is never displaced by a higher-scoring
    // macrolanguage candidate, and a tag with no macrolanguage returns null here. result stays
    // null only while no first-pass score exceeded 0, so best is still 0 on this path and the same
    // at-least-1 rule applies.
    if (result == null && macro != null) {
      // Same scoring loop as the first pass, over the macrolanguage's candidates. The first
      // candidate to reach the highest score above zero wins.
      for (LocaleBase tag : LocaleBase.valuesFor(macro, byLanguage)) {
        int score = parser.computeMatchScore(tag.delegate);
        if (score > best) {
          best = score;
          result = tag;
        }
      }
    }

    // The cast assumes byLanguage holds only RecognitionLanguage values. A null result passes
    // through the cast unchanged, so a tag with no usable match returns null and doesn't throw.
    return (RecognitionLanguage)result;
  }

  /**
   * Exact lookup by the whole tag string with String equality, so no parsing or scoring takes
   * place. A request that differs from the stored key in letter case, separator or subtag order
   * finds nothing, even when fromLanguageTag would match it.
   */
  public static @Nullable RecognitionLanguage fromIdentifier(@NonNull String tag) {
    // Returns null for an unknown tag rather than throwing. The cast throws ClassCastException if
    // the stored value is some other LocaleBase.
    return (RecognitionLanguage)(byTag.containsKey(tag) ? byTag.get(tag) : null);
  }

  /**
   * Narrows LocaleBase equality to RecognitionLanguage instances. Anything else is rejected before
   * super.equals runs, so a RecognitionLanguage never reports itself equal to a different
   * LocaleBase subclass, whatever LocaleBase's own comparison would say.
   */
  @Override
  public boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }
    // Returns early for the same instance, skipping the type test and the comparison in
    // LocaleBase.
    if (this == o) {
      return true;
    }
    // Because the class is final, this test passes only for objects of exactly this class.
    if (!(o instanceof RecognitionLanguage)) {
      return false;
    }
    // Reached only for another RecognitionLanguage, so whatever fields LocaleBase compares decide
    // the answer. Two separately built instances are equal here exactly when LocaleBase says so.
    return super.equals(o);
  }

  /**
   * Kept identical to LocaleBase's hash. equals here only adds conditions to super.equals, so any
   * two objects equal here are also equal to LocaleBase and already share a hash. That keeps the
   * hash contract, and with it the deduplication of the HashSet in forRegionSubtag.
   */
  @Override
  public int hashCode() {
    return super.hashCode();
  }

  /**
   * These three sit ahead of the sorted list below and use the two-argument constructor although
   * none ends in -x-gesture. zxx is the ISO 639 code for no linguistic content, and Zsym and Zsye
   * are ISO 15924 script codes. Everything after the x singleton is private use under BCP 47.
   * AUTODRAW and SHAPES share both language and script, so they differ only in their private-use
   * part.
   */
  @NonNull public static final RecognitionLanguage AUTODRAW    = new RecognitionLanguage("zxx-Zsym-x-autodraw", 0);
  @NonNull public static final RecognitionLanguage EMOJI       = new RecognitionLanguage("zxx-Zsye-x-emoji", 0);
  @NonNull public static final RecognitionLanguage SHAPES      = new RecognitionLanguage("zxx-Zsym-x-shapes", 0);
  /**
   * From here on, constants appear in ASCII order of their Java names, not of their tags. A plain
   * model is usually followed by a gesture model whose tag is its own with -x-gesture appended.
   */
  @NonNull public static final RecognitionLanguage AA_LATN     = new RecognitionLanguage("aa-Latn");
  /**
   * Gesture twins reuse the whole plain tag before -x-gesture, so language, script and region
   * subtags are identical within a pair. Only the private-use part and the constructor flag tell
   * them apart.
   */
  @NonNull public static final RecognitionLanguage AA_LATN_GESTURE = new RecognitionLanguage("aa-Latn-x-gesture", 0);
  /**
   * Java names mirror the tag: hyphens become underscores and letters are upper-cased, so
   * abs-Latn-ID becomes ABS_LATN_ID. Three-part tags like this carry language, script and region.
   * Others below carry only language and script, only language and region, or the language alone.
   */
  @NonNull public static final RecognitionLanguage ABS_LATN_ID = new RecognitionLanguage("abs-Latn-ID");
  @NonNull public static final RecognitionLanguage ABS_LATN_ID_GESTURE = new RecognitionLanguage("abs-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ACE_LATN_ID = new RecognitionLanguage("ace-Latn-ID");
  @NonNull public static final RecognitionLanguage ACE_LATN_ID_GESTURE = new RecognitionLanguage("ace-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ACT_LATN_NL = new RecognitionLanguage("act-Latn-NL");
  @NonNull public static final RecognitionLanguage ACT_LATN_NL_GESTURE = new RecognitionLanguage("act-Latn-NL-x-gesture", 0);
  /**
   * A bare language tag with neither script nor region. Tags of every shape share one ordering
   * below, since sorting follows the Java name and not the number of subtags.
   */
  @NonNull public static final RecognitionLanguage AF           = new RecognitionLanguage("af");
  @NonNull public static final RecognitionLanguage AF_GESTURE   = new RecognitionLanguage("af-x-gesture", 0);
  @NonNull public static final RecognitionLanguage AM           = new RecognitionLanguage("am");
  @NonNull public static final RecognitionLanguage AM_GESTURE   = new RecognitionLanguage("am-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ANW_LATN_NG  = new RecognitionLanguage("anw-Latn-NG");
  @NonNull public static final RecognitionLanguage ANW_LATN_NG_GESTURE = new RecognitionLanguage("anw-Latn-NG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage AN_LATN_ES   = new RecognitionLanguage("an-Latn-ES");
  @NonNull public static final RecognitionLanguage AN_LATN_ES_GESTURE = new RecognitionLanguage("an-Latn-ES-x-gesture", 0);
  /**
   * Bare language tag. In fromLanguageTag this model, like every other, competes only with the
   * candidates sharing its language key.
   */
  @NonNull public static final RecognitionLanguage AR           = new RecognitionLanguage("ar");
  @NonNull public static final RecognitionLanguage AR_GESTURE   = new RecognitionLanguage("ar-x-gesture", 0);
  @NonNull public static final RecognitionLanguage AS           = new RecognitionLanguage("as");
  @NonNull public static final RecognitionLanguage AS_GESTURE   = new RecognitionLanguage("as-x-gesture", 0);
  /**
   * Deva is the ISO 15924 code for Devanagari. Many three-letter languages below carry it together
   * with a region, in the same language-script-region form as the Latn entries.
   */
  @NonNull public static final RecognitionLanguage AWA_DEVA_IN  = new RecognitionLanguage("awa-Deva-IN");
  @NonNull public static final RecognitionLanguage AWA_DEVA_IN_GESTURE = new RecognitionLanguage("awa-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage AZ_LATN_AZ   = new RecognitionLanguage("az-Latn-AZ");
  @NonNull public static final RecognitionLanguage AZ_LATN_AZ_GESTURE = new RecognitionLanguage("az-Latn-AZ-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BAH_LATN_BS  = new RecognitionLanguage("bah-Latn-BS");
  @NonNull public static final RecognitionLanguage BAH_LATN_BS_GESTURE = new RecognitionLanguage("bah-Latn-BS-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BAR_LATN_AT  = new RecognitionLanguage("bar-Latn-AT");
  @NonNull public static final RecognitionLanguage BAR_LATN_AT_GESTURE = new RecognitionLanguage("bar-Latn-AT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BCQ_LATN_ET  = new RecognitionLanguage("bcq-Latn-ET");
  @NonNull public static final RecognitionLanguage BCQ_LATN_ET_GESTURE = new RecognitionLanguage("bcq-Latn-ET-x-gesture", 0);
  /**
   * BE_GESTURE does not come next. Its name sorts after BER_LATN and BEW_LATN_ID, for the reason
   * given at BE_GESTURE.
   */
  @NonNull public static final RecognitionLanguage BE           = new RecognitionLanguage("be");
  /**
   * Language plus script with no region. The nearest region-bearing neighbours show that the
   * catalogue mixes tag shapes freely within one letter range.
   */
  @NonNull public static final RecognitionLanguage BER_LATN     = new RecognitionLanguage("ber-Latn");
  @NonNull public static final RecognitionLanguage BER_LATN_GESTURE = new RecognitionLanguage("ber-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BEW_LATN_ID  = new RecognitionLanguage("bew-Latn-ID");
  @NonNull public static final RecognitionLanguage BEW_LATN_ID_GESTURE = new RecognitionLanguage("bew-Latn-ID-x-gesture", 0);
  /**
   * Lands after BER_LATN_GESTURE and BEW_LATN_ID_GESTURE rather than right after BE, because '_'
   * (0x5F) sorts after every upper-case letter in ASCII. Comparing BE_GESTURE with BER_LATN, the
   * third characters are '_' and 'R', and 'R' is lower, so BER_LATN comes first.
   */
  @NonNull public static final RecognitionLanguage BE_GESTURE   = new RecognitionLanguage("be-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BFY_DEVA_IN  = new RecognitionLanguage("bfy-Deva-IN");
  @NonNull public static final RecognitionLanguage BFY_DEVA_IN_GESTURE = new RecognitionLanguage("bfy-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BFZ_DEVA_IN  = new RecognitionLanguage("bfz-Deva-IN");
  @NonNull public static final RecognitionLanguage BFZ_DEVA_IN_GESTURE = new RecognitionLanguage("bfz-Deva-IN-x-gesture", 0);
  /**
   * BG_GESTURE sits further down, after BGZ_LATN_ID_GESTURE, by the same underscore-after-letters
   * rule.
   */
  @NonNull public static final RecognitionLanguage BG           = new RecognitionLanguage("bg");
  @NonNull public static final RecognitionLanguage BGC_DEVA_IN  = new RecognitionLanguage("bgc-Deva-IN");
  @NonNull public static final RecognitionLanguage BGC_DEVA_IN_GESTURE = new RecognitionLanguage("bgc-Deva-IN-x-gesture", 0);
  /**
   * bgq has two models with different regions, IN and PK, but the same language and script. Both
   * are scored in fromLanguageTag's first pass, and the strictly higher score wins.
   */
  @NonNull public static final RecognitionLanguage BGQ_DEVA_IN  = new RecognitionLanguage("bgq-Deva-IN");
  @NonNull public static final RecognitionLanguage BGQ_DEVA_IN_GESTURE = new RecognitionLanguage("bgq-Deva-IN-x-gesture", 0);
  /**
   * Differs from BGQ_DEVA_IN only in its region subtag. Region is therefore the only part of the
   * tag the scoring can use to separate the two, and equal scores leave the choice to set
   * iteration order.
   */
  @NonNull public static final RecognitionLanguage BGQ_DEVA_PK  = new RecognitionLanguage("bgq-Deva-PK");
  @NonNull public static final RecognitionLanguage BGQ_DEVA_PK_GESTURE = new RecognitionLanguage("bgq-Deva-PK-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BGX_LATN_TR  = new RecognitionLanguage("bgx-Latn-TR");
  @NonNull public static final RecognitionLanguage BGX_LATN_TR_GESTURE = new RecognitionLanguage("bgx-Latn-TR-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BGZ_LATN_ID  = new RecognitionLanguage("bgz-Latn-ID");
  @NonNull public static final RecognitionLanguage BGZ_LATN_ID_GESTURE = new RecognitionLanguage("bgz-Latn-ID-x-gesture", 0);
  /**
   * Placed after BGZ_LATN_ID_GESTURE: at the third character, '_' outranks 'Z', so every BG-letter
   * name sorts first.
   */
  @NonNull public static final RecognitionLanguage BG_GESTURE   = new RecognitionLanguage("bg-x-gesture", 0);
  /**
   * Language plus script with no region. A tag naming a region for bhb can only land here, or on
   * its gesture twin, because no regional bhb model exists.
   */
  @NonNull public static final RecognitionLanguage BHB_DEVA      = new RecognitionLanguage("bhb-Deva");
  @NonNull public static final RecognitionLanguage BHB_DEVA_GESTURE = new RecognitionLanguage("bhb-Deva-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BHO_DEVA_IN  = new RecognitionLanguage("bho-Deva-IN");
  @NonNull public static final RecognitionLanguage BHO_DEVA_IN_GESTURE = new RecognitionLanguage("bho-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BIK_LATN_PH  = new RecognitionLanguage("bik-Latn-PH");
  @NonNull public static final RecognitionLanguage BIK_LATN_PH_GESTURE = new RecognitionLanguage("bik-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BI_LATN_VU   = new RecognitionLanguage("bi-Latn-VU");
  @NonNull public static final RecognitionLanguage BI_LATN_VU_GESTURE = new RecognitionLanguage("bi-Latn-VU-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BJJ_DEVA_IN  = new RecognitionLanguage("bjj-Deva-IN");
  @NonNull public static final RecognitionLanguage BJJ_DEVA_IN_GESTURE = new RecognitionLanguage("bjj-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BJN_LATN_ID  = new RecognitionLanguage("bjn-Latn-ID");
  @NonNull public static final RecognitionLanguage BJN_LATN_ID_GESTURE = new RecognitionLanguage("bjn-Latn-ID-x-gesture", 0);
  /**
   * bn and bn-Latn are separate models for one language, and the Latn script subtag is the only
   * part in which they differ. Both share language bn, so both are candidates in fromLanguageTag's
   * first pass.
   */
  @NonNull public static final RecognitionLanguage BN           = new RecognitionLanguage("bn");
  @NonNull public static final RecognitionLanguage BN_GESTURE   = new RecognitionLanguage("bn-x-gesture", 0);
  /**
   * Sorts after BN_GESTURE because 'G' is lower than 'L' at the fourth character, so the plain bn
   * pair comes first and the Latn pair follows.
   */
  @NonNull public static final RecognitionLanguage BN_LATN      = new RecognitionLanguage("bn-Latn");
  @NonNull public static final RecognitionLanguage BN_LATN_GESTURE = new RecognitionLanguage("bn-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BOM_LATN_NG  = new RecognitionLanguage("bom-Latn-NG");
  @NonNull public static final RecognitionLanguage BOM_LATN_NG_GESTURE = new RecognitionLanguage("bom-Latn-NG-x-gesture", 0);
  /**
   * Carries Tibt, the ISO 15924 code for Tibetan, with no region. Lookups keyed by script see it
   * under Tibt only.
   */
  @NonNull public static final RecognitionLanguage BO_TIBT      = new RecognitionLanguage("bo-Tibt");
  @NonNull public static final RecognitionLanguage BO_TIBT_GESTURE = new RecognitionLanguage("bo-Tibt-x-gesture", 0);
  /**
   * brx has two models that differ only in script, Deva here and Latn next. A request that names
   * neither script leaves the choice between them to computeMatchScore.
   */
  @NonNull public static final RecognitionLanguage BRX_DEVA     = new RecognitionLanguage("brx-Deva");
  @NonNull public static final RecognitionLanguage BRX_DEVA_GESTURE = new RecognitionLanguage("brx-Deva-x-gesture", 0);
  /**
   * Latin-script counterpart of BRX_DEVA; the two have the same language and no region.
   */
  @NonNull public static final RecognitionLanguage BRX_LATN     = new RecognitionLanguage("brx-Latn");
  @NonNull public static final RecognitionLanguage BRX_LATN_GESTURE = new RecognitionLanguage("brx-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BS           = new RecognitionLanguage("bs");
  @NonNull public static final RecognitionLanguage BS_GESTURE   = new RecognitionLanguage("bs-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BTO_LATN_PH  = new RecognitionLanguage("bto-Latn-PH");
  @NonNull public static final RecognitionLanguage BTO_LATN_PH_GESTURE = new RecognitionLanguage("bto-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BTZ_LATN_ID  = new RecognitionLanguage("btz-Latn-ID");
  @NonNull public static final RecognitionLanguage BTZ_LATN_ID_GESTURE = new RecognitionLanguage("btz-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage BZC_LATN_MG  = new RecognitionLanguage("bzc-Latn-MG");
  @NonNull public static final RecognitionLanguage BZC_LATN_MG_GESTURE = new RecognitionLanguage("bzc-Latn-MG-x-gesture", 0);
  /**
   * Bare language tag with its gesture twin right after it, since no other CA-prefixed name falls
   * between them.
   */
  @NonNull public static final RecognitionLanguage CA           = new RecognitionLanguage("ca");
  @NonNull public static final RecognitionLanguage CA_GESTURE   = new RecognitionLanguage("ca-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CEB_LATN     = new RecognitionLanguage("ceb-Latn");
  @NonNull public static final RecognitionLanguage CEB_LATN_GESTURE = new RecognitionLanguage("ceb-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CGG_LATN_UG  = new RecognitionLanguage("cgg-Latn-UG");
  @NonNull public static final RecognitionLanguage CGG_LATN_UG_GESTURE = new RecognitionLanguage("cgg-Latn-UG-x-gesture", 0);
  /**
   * Language plus region with no script, the same form as dsb-DE and gsw-CH below.
   */
  @NonNull public static final RecognitionLanguage CH_GU        = new RecognitionLanguage("ch-GU");
  @NonNull public static final RecognitionLanguage CH_GU_GESTURE = new RecognitionLanguage("ch-GU-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CJK_LATN_CD  = new RecognitionLanguage("cjk-Latn-CD");
  @NonNull public static final RecognitionLanguage CJK_LATN_CD_GESTURE = new RecognitionLanguage("cjk-Latn-CD-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CO_LATN      = new RecognitionLanguage("co-Latn");
  @NonNull public static final RecognitionLanguage CO_LATN_GESTURE = new RecognitionLanguage("co-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CPS_LATN_PH  = new RecognitionLanguage("cps-Latn-PH");
  @NonNull public static final RecognitionLanguage CPS_LATN_PH_GESTURE = new RecognitionLanguage("cps-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CRS_LATN_SC  = new RecognitionLanguage("crs-Latn-SC");
  @NonNull public static final RecognitionLanguage CRS_LATN_SC_GESTURE = new RecognitionLanguage("crs-Latn-SC-x-gesture", 0);
  /**
   * Bare language tag. CYO_LATN_PH follows CY, and CY_GESTURE sorts after it, once again because
   * the underscore ranks above letters.
   */
  @NonNull public static final RecognitionLanguage CS           = new RecognitionLanguage("cs");
  @NonNull public static final RecognitionLanguage CS_GESTURE   = new RecognitionLanguage("cs-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CY           = new RecognitionLanguage("cy");
  @NonNull public static final RecognitionLanguage CYO_LATN_PH  = new RecognitionLanguage("cyo-Latn-PH");
  @NonNull public static final RecognitionLanguage CYO_LATN_PH_GESTURE = new RecognitionLanguage("cyo-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage CY_GESTURE   = new RecognitionLanguage("cy-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DA           = new RecognitionLanguage("da");
  @NonNull public static final RecognitionLanguage DA_GESTURE   = new RecognitionLanguage("da-x-gesture", 0);
  /**
   * de has a bare model and five regional ones (AT, BE, CH, DE, LU), each with a gesture twin. All
   * six plain models share language de, so fromLanguageTag scores all six for any de request. The
   * region subtag is the only part of the tags that can separate them.
   */
  @NonNull public static final RecognitionLanguage DE           = new RecognitionLanguage("de");
  @NonNull public static final RecognitionLanguage DE_AT        = new RecognitionLanguage("de-AT");
  @NonNull public static final RecognitionLanguage DE_AT_GESTURE = new RecognitionLanguage("de-AT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DE_BE        = new RecognitionLanguage("de-BE");
  @NonNull public static final RecognitionLanguage DE_BE_GESTURE = new RecognitionLanguage("de-BE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DE_CH        = new RecognitionLanguage("de-CH");
  @NonNull public static final RecognitionLanguage DE_CH_GESTURE = new RecognitionLanguage("de-CH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DE_DE        = new RecognitionLanguage("de-DE");
  @NonNull public static final RecognitionLanguage DE_DE_GESTURE = new RecognitionLanguage("de-DE-x-gesture", 0);
  /**
   * Sits between DE_DE_GESTURE and DE_LU. Against DE_DE_GESTURE, 'D' at the fourth character is
   * lower than 'G'; against DE_LU, 'G' is lower than 'L'.
   */
  @NonNull public static final RecognitionLanguage DE_GESTURE   = new RecognitionLanguage("de-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DE_LU        = new RecognitionLanguage("de-LU");
  @NonNull public static final RecognitionLanguage DE_LU_GESTURE = new RecognitionLanguage("de-LU-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DNJ_LATN_CI  = new RecognitionLanguage("dnj-Latn-CI");
  @NonNull public static final RecognitionLanguage DNJ_LATN_CI_GESTURE = new RecognitionLanguage("dnj-Latn-CI-x-gesture", 0);
  /**
   * doi has two models that differ only in script, Deva and Latn, like brx above.
   */
  @NonNull public static final RecognitionLanguage DOI_DEVA      = new RecognitionLanguage("doi-Deva");
  @NonNull public static final RecognitionLanguage DOI_DEVA_GESTURE = new RecognitionLanguage("doi-Deva-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DOI_LATN      = new RecognitionLanguage("doi-Latn");
  @NonNull public static final RecognitionLanguage DOI_LATN_GESTURE = new RecognitionLanguage("doi-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DRS_LATN_ET  = new RecognitionLanguage("drs-Latn-ET");
  @NonNull public static final RecognitionLanguage DRS_LATN_ET_GESTURE = new RecognitionLanguage("drs-Latn-ET-x-gesture", 0);
  @NonNull public static final RecognitionLanguage DRT_LATN_NL  = new RecognitionLanguage("drt-Latn-NL");
  @NonNull public static final RecognitionLanguage DRT_LATN_NL_GESTURE = new RecognitionLanguage("drt-Latn-NL-x-gesture", 0);
  /**
   * Three-letter language with a region and no script.
   */
  @NonNull public static final RecognitionLanguage DSB_DE       = new RecognitionLanguage("dsb-DE");
  @NonNull public static final RecognitionLanguage DSB_DE_GESTURE = new RecognitionLanguage("dsb-DE-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage EL           = new RecognitionLanguage("el");
  @NonNull public static final RecognitionLanguage EL_GESTURE   = new RecognitionLanguage("el-x-gesture", 0);
  /**
   * en has a bare model and nine regional ones: AU, CA, GB, IN, KE, NG, PH, US and ZA. Each has a
   * gesture twin, giving ten models under language en for fromLanguageTag's first pass to score.
   */
  @NonNull public static final RecognitionLanguage EN           = new RecognitionLanguage("en");
  @NonNull public static final RecognitionLanguage EN_AU        = new RecognitionLanguage("en-AU");
  @NonNull public static final RecognitionLanguage EN_AU_GESTURE = new RecognitionLanguage("en-AU-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EN_CA        = new RecognitionLanguage("en-CA");
  @NonNull public static final RecognitionLanguage EN_CA_GESTURE = new RecognitionLanguage("en-CA-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EN_GB        = new RecognitionLanguage("en-GB");
  @NonNull public static final RecognitionLanguage EN_GB_GESTURE = new RecognitionLanguage("en-GB-x-gesture", 0);
  /**
   * Lands between EN_GB_GESTURE and EN_IN. After the shared EN_G, 'B' is lower than 'E', so
   * EN_GB_GESTURE comes first. Against EN_IN, 'G' is lower than 'I'.
   */
  @NonNull public static final RecognitionLanguage EN_GESTURE   = new RecognitionLanguage("en-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EN_IN        = new RecognitionLanguage("en-IN");
  @NonNull public static final RecognitionLanguage EN_IN_GESTURE = new RecognitionLanguage("en-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EN_KE        = new RecognitionLanguage("en-KE");
  @NonNull public static final RecognitionLanguage EN_KE_GESTURE = new RecognitionLanguage("en-KE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EN_NG        = new RecognitionLanguage("en-NG");
  @NonNull public static final RecognitionLanguage EN_NG_GESTURE = new RecognitionLanguage("en-NG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EN_PH        = new RecognitionLanguage("en-PH");
  @NonNull public static final RecognitionLanguage EN_PH_GESTURE = new RecognitionLanguage("en-PH-x-gesture", 0);
  /**
   * Regional model whose tag differs from its neighbours only in the region subtag.
   */
  @NonNull public static final RecognitionLanguage EN_US        = new RecognitionLanguage("en-US");
  @NonNull public static final RecognitionLanguage EN_US_GESTURE = new RecognitionLanguage("en-US-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EN_ZA        = new RecognitionLanguage("en-ZA");
  @NonNull public static final RecognitionLanguage EN_ZA_GESTURE = new RecognitionLanguage("en-ZA-x-gesture", 0);
  /**
   * Bare language tag with its gesture twin directly after it.
   */
  @NonNull public static final RecognitionLanguage EO           = new RecognitionLanguage("eo");
  @NonNull public static final RecognitionLanguage EO_GESTURE   = new RecognitionLanguage("eo-x-gesture", 0);
  /**
   * es has a bare model and four regional ones: AR, ES, MX and US. As with de and en, region is
   * the only subtag that separates the plain models.
   */
  @NonNull public static final RecognitionLanguage ES           = new RecognitionLanguage("es");
  @NonNull public static final RecognitionLanguage ES_AR        = new RecognitionLanguage("es-AR");
  @NonNull public static final RecognitionLanguage ES_AR_GESTURE = new RecognitionLanguage("es-AR-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ES_ES        = new RecognitionLanguage("es-ES");
  @NonNull public static final RecognitionLanguage ES_ES_GESTURE = new RecognitionLanguage("es-ES-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ES_GESTURE   = new RecognitionLanguage("es-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ES_MX        = new RecognitionLanguage("es-MX");
  @NonNull public static final RecognitionLanguage ES_MX_GESTURE = new RecognitionLanguage("es-MX-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ES_US        = new RecognitionLanguage("es-US");
  @NonNull public static final RecognitionLanguage ES_US_GESTURE = new RecognitionLanguage("es-US-x-gesture", 0);
  /**
   * et has both a bare model and one regional model, EE. A request naming that region can reach
   * the regional model, and a bare request can reach either, depending on the scores.
   */
  @NonNull public static final RecognitionLanguage ET           = new RecognitionLanguage("et");
  @NonNull public static final RecognitionLanguage ET_EE        = new RecognitionLanguage("et-EE");
  @NonNull public static final RecognitionLanguage ET_EE_GESTURE = new RecognitionLanguage("et-EE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ET_GESTURE   = new RecognitionLanguage("et-x-gesture", 0);
  /**
   * eu follows the same bare-plus-one-region pattern as et, with region ES.
   */
  @NonNull public static final RecognitionLanguage EU           = new RecognitionLanguage("eu");
  @NonNull public static final RecognitionLanguage EU_ES        = new RecognitionLanguage("eu-ES");
  @NonNull public static final RecognitionLanguage EU_ES_GESTURE = new RecognitionLanguage("eu-ES-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EU_GESTURE   = new RecognitionLanguage("eu-x-gesture", 0);
  @NonNull public static final RecognitionLanguage EXT_LATN_ES  = new RecognitionLanguage("ext-Latn-ES");
  @NonNull public static final RecognitionLanguage EXT_LATN_ES_GESTURE = new RecognitionLanguage("ext-Latn-ES-x-gesture", 0);
  /**
   * Bare language tag. FAN_LATN_GQ sorts between FA and FA_GESTURE.
   */
  @NonNull public static final RecognitionLanguage FA           = new RecognitionLanguage("fa");
  @NonNull public static final RecognitionLanguage FAN_LATN_GQ  = new RecognitionLanguage("fan-Latn-GQ");
  @NonNull public static final RecognitionLanguage FAN_LATN_GQ_GESTURE = new RecognitionLanguage("fan-Latn-GQ-x-gesture", 0);
  @NonNull public static final RecognitionLanguage FA_GESTURE   = new RecognitionLanguage("fa-x-gesture", 0);
  /**
   * Bare language tag. FIL_LATN is a separate three-letter language placed between FI and
   * FI_GESTURE by name order.
   */
  @NonNull public static final RecognitionLanguage FI           = new RecognitionLanguage("fi");
  @NonNull public static final RecognitionLanguage FIL_LATN     = new RecognitionLanguage("fil-Latn");
  @NonNull public static final RecognitionLanguage FIL_LATN_GESTURE = new RecognitionLanguage("fil-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage FI_GESTURE   = new RecognitionLanguage("fi-x-gesture", 0);
  /**
   * Language plus region with no script. No bare fj model exists, so every fj request lands on
   * this model or its twin.
   */
  @NonNull public static final RecognitionLanguage FJ_FJ        = new RecognitionLanguage("fj-FJ");
  @NonNull public static final RecognitionLanguage FJ_FJ_GESTURE = new RecognitionLanguage("fj-FJ-x-gesture", 0);
  @NonNull public static final RecognitionLanguage FO_FO        = new RecognitionLanguage("fo-FO");
  @NonNull public static final RecognitionLanguage FO_FO_GESTURE = new RecognitionLanguage("fo-FO-x-gesture", 0);
  /**
   * fr has a bare model and five regional ones: 002, BE, CA, CH and FR.
   */
  @NonNull public static final RecognitionLanguage FR           = new RecognitionLanguage("fr");
  /**
   * The region here is a three-digit numeric subtag, which BCP 47 allows in the region position.
   * Code that handles region subtags, such as the matching in forRegionSubtag, has to accept three
   * digits as well as two letters.
   */
  @NonNull public static final RecognitionLanguage FR_002       = new RecognitionLanguage("fr-002");
  @NonNull public static final RecognitionLanguage FR_002_GESTURE = new RecognitionLanguage("fr-002-x-gesture", 0);
  @NonNull public static final RecognitionLanguage FR_BE        = new RecognitionLanguage("fr-BE");
  @NonNull public static final RecognitionLanguage FR_BE_GESTURE = new RecognitionLanguage("fr-BE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage FR_CA        = new RecognitionLanguage("fr-CA");
  @NonNull public static final RecognitionLanguage FR_CA_GESTURE = new RecognitionLanguage("fr-CA-x-gesture", 0);
  @NonNull public static final RecognitionLanguage FR_CH        = new RecognitionLanguage("fr-CH");
  @NonNull public static final RecognitionLanguage FR_CH_GESTURE = new RecognitionLanguage("fr-CH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage FR_FR        = new RecognitionLanguage("fr-FR");
  @NonNull public static final RecognitionLanguage FR_FR_GESTURE = new RecognitionLanguage("fr-FR-x-gesture", 0);
  /**
   * Sorts after FR_FR_GESTURE: at the fourth character, 'F' is lower than 'G'.
   */
  @NonNull public static final RecognitionLanguage FR_GESTURE   = new RecognitionLanguage("fr-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage FY           = new RecognitionLanguage("fy");
  @NonNull public static final RecognitionLanguage FY_GESTURE   = new RecognitionLanguage("fy-x-gesture", 0);
  /**
   * Bare language tag. Two three-letter languages, gax and gay, sort between it and GA_GESTURE.
   */
  @NonNull public static final RecognitionLanguage GA           = new RecognitionLanguage("ga");
  @NonNull public static final RecognitionLanguage GAX_LATN_ET  = new RecognitionLanguage("gax-Latn-ET");
  @NonNull public static final RecognitionLanguage GAX_LATN_ET_GESTURE = new RecognitionLanguage("gax-Latn-ET-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GAY_LATN_ID  = new RecognitionLanguage("gay-Latn-ID");
  @NonNull public static final RecognitionLanguage GAY_LATN_ID_GESTURE = new RecognitionLanguage("gay-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GA_GESTURE   = new RecognitionLanguage("ga-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GBM_DEVA_IN  = new RecognitionLanguage("gbm-Deva-IN");
  @NonNull public static final RecognitionLanguage GBM_DEVA_IN_GESTURE = new RecognitionLanguage("gbm-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GCR_LATN_GF  = new RecognitionLanguage("gcr-Latn-GF");
  @NonNull public static final RecognitionLanguage GCR_LATN_GF_GESTURE = new RecognitionLanguage("gcr-Latn-GF-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GDX_DEVA_IN  = new RecognitionLanguage("gdx-Deva-IN");
  @NonNull public static final RecognitionLanguage GDX_DEVA_IN_GESTURE = new RecognitionLanguage("gdx-Deva-IN-x-gesture", 0);
  /**
   * gd has a script-only model and a script-plus-region model, GB. Both share language and script,
   * so region is the only difference between them.
   */
  @NonNull public static final RecognitionLanguage GD_LATN      = new RecognitionLanguage("gd-Latn");
  @NonNull public static final RecognitionLanguage GD_LATN_GB   = new RecognitionLanguage("gd-Latn-GB");
  @NonNull public static final RecognitionLanguage GD_LATN_GB_GESTURE = new RecognitionLanguage("gd-Latn-GB-x-gesture", 0);
  /**
   * Sorts after GD_LATN_GB_GESTURE: after the shared GD_LATN_G, 'B' is lower than 'E'.
   */
  @NonNull public static final RecognitionLanguage GD_LATN_GESTURE = new RecognitionLanguage("gd-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GJU_DEVA     = new RecognitionLanguage("gju-Deva");
  @NonNull public static final RecognitionLanguage GJU_DEVA_GESTURE = new RecognitionLanguage("gju-Deva-x-gesture", 0);
  /**
   * gl follows the bare-plus-one-region pattern, with region ES.
   */
  @NonNull public static final RecognitionLanguage GL           = new RecognitionLanguage("gl");
  @NonNull public static final RecognitionLanguage GL_ES        = new RecognitionLanguage("gl-ES");
  @NonNull public static final RecognitionLanguage GL_ES_GESTURE = new RecognitionLanguage("gl-ES-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GL_GESTURE   = new RecognitionLanguage("gl-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GOS_LATN_NL  = new RecognitionLanguage("gos-Latn-NL");
  @NonNull public static final RecognitionLanguage GOS_LATN_NL_GESTURE = new RecognitionLanguage("gos-Latn-NL-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GPE_LATN_GH  = new RecognitionLanguage("gpe-Latn-GH");
  @NonNull public static final RecognitionLanguage GPE_LATN_GH_GESTURE = new RecognitionLanguage("gpe-Latn-GH-x-gesture", 0);
  /**
   * Language plus region with no script, like dsb-DE.
   */
  @NonNull public static final RecognitionLanguage GSW_CH        = new RecognitionLanguage("gsw-CH");
  @NonNull public static final RecognitionLanguage GSW_CH_GESTURE = new RecognitionLanguage("gsw-CH-x-gesture", 0);
  /**
   * gu has a bare model and a Latn model, like bn.
   */
  @NonNull public static final RecognitionLanguage GU           = new RecognitionLanguage("gu");
  @NonNull public static final RecognitionLanguage GU_GESTURE   = new RecognitionLanguage("gu-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GU_LATN      = new RecognitionLanguage("gu-Latn");
  @NonNull public static final RecognitionLanguage GU_LATN_GESTURE = new RecognitionLanguage("gu-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GV           = new RecognitionLanguage("gv");
  @NonNull public static final RecognitionLanguage GV_GESTURE   = new RecognitionLanguage("gv-x-gesture", 0);
  @NonNull public static final RecognitionLanguage GYN_LATN     = new RecognitionLanguage("gyn-Latn");
  @NonNull public static final RecognitionLanguage GYN_LATN_GESTURE = new RecognitionLanguage("gyn-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HAQ_LATN_TZ  = new RecognitionLanguage("haq-Latn-TZ");
  @NonNull public static final RecognitionLanguage HAQ_LATN_TZ_GESTURE = new RecognitionLanguage("haq-Latn-TZ-x-gesture", 0);
  /**
   * Language plus script with no region.
   */
  @NonNull public static final RecognitionLanguage HAW_LATN     = new RecognitionLanguage("haw-Latn");
  @NonNull public static final RecognitionLanguage HAW_LATN_GESTURE = new RecognitionLanguage("haw-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HDY_LATN     = new RecognitionLanguage("hdy-Latn");
  @NonNull public static final RecognitionLanguage HDY_LATN_GESTURE = new RecognitionLanguage("hdy-Latn-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage HE           = new RecognitionLanguage("he");
  @NonNull public static final RecognitionLanguage HE_GESTURE   = new RecognitionLanguage("he-x-gesture", 0);
  /**
   * hi has a bare model and a Latn model. hif-Deva, a separate language, sorts between HI and
   * HI_GESTURE.
   */
  @NonNull public static final RecognitionLanguage HI           = new RecognitionLanguage("hi");
  @NonNull public static final RecognitionLanguage HIF_DEVA      = new RecognitionLanguage("hif-Deva");
  @NonNull public static final RecognitionLanguage HIF_DEVA_GESTURE = new RecognitionLanguage("hif-Deva-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HIL_LATN_PH  = new RecognitionLanguage("hil-Latn-PH");
  @NonNull public static final RecognitionLanguage HIL_LATN_PH_GESTURE = new RecognitionLanguage("hil-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HI_GESTURE   = new RecognitionLanguage("hi-x-gesture", 0);
  /**
   * Differs from HI only by its Latn script subtag.
   */
  @NonNull public static final RecognitionLanguage HI_LATN      = new RecognitionLanguage("hi-Latn");
  @NonNull public static final RecognitionLanguage HI_LATN_GESTURE = new RecognitionLanguage("hi-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HMN_LATN     = new RecognitionLanguage("hmn-Latn");
  @NonNull public static final RecognitionLanguage HMN_LATN_GESTURE = new RecognitionLanguage("hmn-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HNE_DEVA_IN  = new RecognitionLanguage("hne-Deva-IN");
  @NonNull public static final RecognitionLanguage HNE_DEVA_IN_GESTURE = new RecognitionLanguage("hne-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HNI_LATN_CN  = new RecognitionLanguage("hni-Latn-CN");
  @NonNull public static final RecognitionLanguage HNI_LATN_CN_GESTURE = new RecognitionLanguage("hni-Latn-CN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HOJ_DEVA_IN  = new RecognitionLanguage("hoj-Deva-IN");
  @NonNull public static final RecognitionLanguage HOJ_DEVA_IN_GESTURE = new RecognitionLanguage("hoj-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HO_LATN_PG   = new RecognitionLanguage("ho-Latn-PG");
  @NonNull public static final RecognitionLanguage HO_LATN_PG_GESTURE = new RecognitionLanguage("ho-Latn-PG-x-gesture", 0);
  /**
   * Bare language tag. HRX_LATN_BR sorts between it and HR_GESTURE.
   */
  @NonNull public static final RecognitionLanguage HR           = new RecognitionLanguage("hr");
  @NonNull public static final RecognitionLanguage HRX_LATN_BR  = new RecognitionLanguage("hrx-Latn-BR");
  @NonNull public static final RecognitionLanguage HRX_LATN_BR_GESTURE = new RecognitionLanguage("hrx-Latn-BR-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HR_GESTURE   = new RecognitionLanguage("hr-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HT           = new RecognitionLanguage("ht");
  @NonNull public static final RecognitionLanguage HT_GESTURE   = new RecognitionLanguage("ht-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HU           = new RecognitionLanguage("hu");
  @NonNull public static final RecognitionLanguage HU_GESTURE   = new RecognitionLanguage("hu-x-gesture", 0);
  @NonNull public static final RecognitionLanguage HY           = new RecognitionLanguage("hy");
  @NonNull public static final RecognitionLanguage HY_GESTURE   = new RecognitionLanguage("hy-x-gesture", 0);
  /**
   * Bare language tag whose Java name is ID, unrelated to the ID region subtag that appears in
   * tags like abs-Latn-ID.
   */
  @NonNull public static final RecognitionLanguage ID           = new RecognitionLanguage("id");
  @NonNull public static final RecognitionLanguage ID_GESTURE   = new RecognitionLanguage("id-x-gesture", 0);
  @NonNull public static final RecognitionLanguage IGB_LATN_NG  = new RecognitionLanguage("igb-Latn-NG");
  @NonNull public static final RecognitionLanguage IGB_LATN_NG_GESTURE = new RecognitionLanguage("igb-Latn-NG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage II_LATN      = new RecognitionLanguage("ii-Latn");
  @NonNull public static final RecognitionLanguage II_LATN_GESTURE = new RecognitionLanguage("ii-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ILO_LATN_PH  = new RecognitionLanguage("ilo-Latn-PH");
  @NonNull public static final RecognitionLanguage ILO_LATN_PH_GESTURE = new RecognitionLanguage("ilo-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage IS           = new RecognitionLanguage("is");
  @NonNull public static final RecognitionLanguage IS_GESTURE   = new RecognitionLanguage("is-x-gesture", 0);
  /**
   * it has a bare model and two regional ones, CH and IT.
   */
  @NonNull public static final RecognitionLanguage IT           = new RecognitionLanguage("it");
  @NonNull public static final RecognitionLanguage IT_CH        = new RecognitionLanguage("it-CH");
  @NonNull public static final RecognitionLanguage IT_CH_GESTURE = new RecognitionLanguage("it-CH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage IT_GESTURE   = new RecognitionLanguage("it-x-gesture", 0);
  @NonNull public static final RecognitionLanguage IT_IT        = new RecognitionLanguage("it-IT");
  @NonNull public static final RecognitionLanguage IT_IT_GESTURE = new RecognitionLanguage("it-IT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage IUM_LATN_CN  = new RecognitionLanguage("ium-Latn-CN");
  @NonNull public static final RecognitionLanguage IUM_LATN_CN_GESTURE = new RecognitionLanguage("ium-Latn-CN-x-gesture", 0);
  /**
   * Bare language tag. Two three-letter languages sort between it and JA_GESTURE.
   */
  @NonNull public static final RecognitionLanguage JA           = new RecognitionLanguage("ja");
  @NonNull public static final RecognitionLanguage JAM_LATN_JM  = new RecognitionLanguage("jam-Latn-JM");
  @NonNull public static final RecognitionLanguage JAM_LATN_JM_GESTURE = new RecognitionLanguage("jam-Latn-JM-x-gesture", 0);
  @NonNull public static final RecognitionLanguage JAX_LATN_ID  = new RecognitionLanguage("jax-Latn-ID");
  @NonNull public static final RecognitionLanguage JAX_LATN_ID_GESTURE = new RecognitionLanguage("jax-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage JA_GESTURE   = new RecognitionLanguage("ja-x-gesture", 0);
  @NonNull public static final RecognitionLanguage JBO_LATN     = new RecognitionLanguage("jbo-Latn");
  @NonNull public static final RecognitionLanguage JBO_LATN_GESTURE = new RecognitionLanguage("jbo-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage JV_LATN      = new RecognitionLanguage("jv-Latn");
  @NonNull public static final RecognitionLanguage JV_LATN_GESTURE = new RecognitionLanguage("jv-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KA           = new RecognitionLanguage("ka");
  @NonNull public static final RecognitionLanguage KA_GESTURE   = new RecognitionLanguage("ka-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KDE_LATN_TZ  = new RecognitionLanguage("kde-Latn-TZ");
  @NonNull public static final RecognitionLanguage KDE_LATN_TZ_GESTURE = new RecognitionLanguage("kde-Latn-TZ-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KFR_DEVA_IN  = new RecognitionLanguage("kfr-Deva-IN");
  @NonNull public static final RecognitionLanguage KFR_DEVA_IN_GESTURE = new RecognitionLanguage("kfr-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KFY_DEVA_IN  = new RecognitionLanguage("kfy-Deva-IN");
  @NonNull public static final RecognitionLanguage KFY_DEVA_IN_GESTURE = new RecognitionLanguage("kfy-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KGE_LATN_ID  = new RecognitionLanguage("kge-Latn-ID");
  @NonNull public static final RecognitionLanguage KGE_LATN_ID_GESTURE = new RecognitionLanguage("kge-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KHA_LATN_IN  = new RecognitionLanguage("kha-Latn-IN");
  @NonNull public static final RecognitionLanguage KHA_LATN_IN_GESTURE = new RecognitionLanguage("kha-Latn-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KJ_LATN      = new RecognitionLanguage("kj-Latn");
  @NonNull public static final RecognitionLanguage KJ_LATN_GESTURE = new RecognitionLanguage("kj-Latn-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage KK           = new RecognitionLanguage("kk");
  @NonNull public static final RecognitionLanguage KK_GESTURE   = new RecognitionLanguage("kk-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KL           = new RecognitionLanguage("kl");
  @NonNull public static final RecognitionLanguage KL_GESTURE   = new RecognitionLanguage("kl-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KM           = new RecognitionLanguage("km");
  @NonNull public static final RecognitionLanguage KMB_LATN_AO  = new RecognitionLanguage("kmb-Latn-AO");
  @NonNull public static final RecognitionLanguage KMB_LATN_AO_GESTURE = new RecognitionLanguage("kmb-Latn-AO-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KMZ_LATN     = new RecognitionLanguage("kmz-Latn");
  @NonNull public static final RecognitionLanguage KMZ_LATN_GESTURE = new RecognitionLanguage("kmz-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KM_GESTURE   = new RecognitionLanguage("km-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KN           = new RecognitionLanguage("kn");
  @NonNull public static final RecognitionLanguage KN_GESTURE   = new RecognitionLanguage("kn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KN_LATN      = new RecognitionLanguage("kn-Latn");
  @NonNull public static final RecognitionLanguage KN_LATN_GESTURE = new RecognitionLanguage("kn-Latn-x-gesture", 0);
  /**
   * Bare two-letter tag. KOK and its relatives sort between KO and KO_GESTURE.
   */
  @NonNull public static final RecognitionLanguage KO           = new RecognitionLanguage("ko");
  /**
   * A bare three-letter language with two further models: one with region IN and one with script
   * Latn. The three share language kok and are scored together in fromLanguageTag's first pass.
   */
  @NonNull public static final RecognitionLanguage KOK          = new RecognitionLanguage("kok");
  @NonNull public static final RecognitionLanguage KOK_GESTURE  = new RecognitionLanguage("kok-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KOK_IN       = new RecognitionLanguage("kok-IN");
  @NonNull public static final RecognitionLanguage KOK_IN_GESTURE = new RecognitionLanguage("kok-IN-x-gesture", 0);
  /**
   * Differs from KOK only in its script subtag, while KOK_IN differs only in its region subtag.
   */
  @NonNull public static final RecognitionLanguage KOK_LATN     = new RecognitionLanguage("kok-Latn");
  @NonNull public static final RecognitionLanguage KOK_LATN_GESTURE = new RecognitionLanguage("kok-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KO_GESTURE   = new RecognitionLanguage("ko-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KRU_DEVA_IN  = new RecognitionLanguage("kru-Deva-IN");
  @NonNull public static final RecognitionLanguage KRU_DEVA_IN_GESTURE = new RecognitionLanguage("kru-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KSH_LATN_DE  = new RecognitionLanguage("ksh-Latn-DE");
  @NonNull public static final RecognitionLanguage KSH_LATN_DE_GESTURE = new RecognitionLanguage("ksh-Latn-DE-x-gesture", 0);
  /**
   * ks has two models that differ only in script, Deva and Latn, and no bare model.
   */
  @NonNull public static final RecognitionLanguage KS_DEVA      = new RecognitionLanguage("ks-Deva");
  @NonNull public static final RecognitionLanguage KS_DEVA_GESTURE = new RecognitionLanguage("ks-Deva-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KS_LATN      = new RecognitionLanguage("ks-Latn");
  @NonNull public static final RecognitionLanguage KS_LATN_GESTURE = new RecognitionLanguage("ks-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KTB_LATN     = new RecognitionLanguage("ktb-Latn");
  @NonNull public static final RecognitionLanguage KTB_LATN_GESTURE = new RecognitionLanguage("ktb-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KTU_LATN_CD  = new RecognitionLanguage("ktu-Latn-CD");
  @NonNull public static final RecognitionLanguage KTU_LATN_CD_GESTURE = new RecognitionLanguage("ktu-Latn-CD-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KU_LATN      = new RecognitionLanguage("ku-Latn");
  @NonNull public static final RecognitionLanguage KU_LATN_GESTURE = new RecognitionLanguage("ku-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage KW_LATN_GB   = new RecognitionLanguage("kw-Latn-GB");
  @NonNull public static final RecognitionLanguage KW_LATN_GB_GESTURE = new RecognitionLanguage("kw-Latn-GB-x-gesture", 0);
  /**
   * Carries Cyrl, the ISO 15924 code for Cyrillic, with no region and no bare ky model.
   */
  @NonNull public static final RecognitionLanguage KY_CYRL      = new RecognitionLanguage("ky-Cyrl");
  @NonNull public static final RecognitionLanguage KY_CYRL_GESTURE = new RecognitionLanguage("ky-Cyrl-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage LA           = new RecognitionLanguage("la");
  @NonNull public static final RecognitionLanguage LAD_LATN_BA  = new RecognitionLanguage("lad-Latn-BA");
  @NonNull public static final RecognitionLanguage LAD_LATN_BA_GESTURE = new RecognitionLanguage("lad-Latn-BA-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LAJ_LATN_UG  = new RecognitionLanguage("laj-Latn-UG");
  @NonNull public static final RecognitionLanguage LAJ_LATN_UG_GESTURE = new RecognitionLanguage("laj-Latn-UG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LA_GESTURE   = new RecognitionLanguage("la-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage LB           = new RecognitionLanguage("lb");
  @NonNull public static final RecognitionLanguage LB_GESTURE   = new RecognitionLanguage("lb-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LED_LATN_CD  = new RecognitionLanguage("led-Latn-CD");
  @NonNull public static final RecognitionLanguage LED_LATN_CD_GESTURE = new RecognitionLanguage("led-Latn-CD-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LLD_LATN_IT  = new RecognitionLanguage("lld-Latn-IT");
  @NonNull public static final RecognitionLanguage LLD_LATN_IT_GESTURE = new RecognitionLanguage("lld-Latn-IT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LMN_DEVA     = new RecognitionLanguage("lmn-Deva");
  @NonNull public static final RecognitionLanguage LMN_DEVA_GESTURE = new RecognitionLanguage("lmn-Deva-x-gesture", 0);
  /**
   * Bare language tag. LON_LATN_MW sorts between it and LO_GESTURE.
   */
  @NonNull public static final RecognitionLanguage LO           = new RecognitionLanguage("lo");
  @NonNull public static final RecognitionLanguage LON_LATN_MW  = new RecognitionLanguage("lon-Latn-MW");
  @NonNull public static final RecognitionLanguage LON_LATN_MW_GESTURE = new RecognitionLanguage("lon-Latn-MW-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LO_GESTURE   = new RecognitionLanguage("lo-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LT           = new RecognitionLanguage("lt");
  @NonNull public static final RecognitionLanguage LT_GESTURE   = new RecognitionLanguage("lt-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LUY_LATN_KE  = new RecognitionLanguage("luy-Latn-KE");
  @NonNull public static final RecognitionLanguage LUY_LATN_KE_GESTURE = new RecognitionLanguage("luy-Latn-KE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage LV           = new RecognitionLanguage("lv");
  @NonNull public static final RecognitionLanguage LV_GESTURE   = new RecognitionLanguage("lv-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MAD_LATN_ID  = new RecognitionLanguage("mad-Latn-ID");
  @NonNull public static final RecognitionLanguage MAD_LATN_ID_GESTURE = new RecognitionLanguage("mad-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MAG_DEVA_IN  = new RecognitionLanguage("mag-Deva-IN");
  @NonNull public static final RecognitionLanguage MAG_DEVA_IN_GESTURE = new RecognitionLanguage("mag-Deva-IN-x-gesture", 0);
  /**
   * Language plus region with no script. mai also has a Latn model, so the two mai models differ
   * in which kind of subtag they carry, not only in its value.
   */
  @NonNull public static final RecognitionLanguage MAI_IN       = new RecognitionLanguage("mai-IN");
  @NonNull public static final RecognitionLanguage MAI_IN_GESTURE = new RecognitionLanguage("mai-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MAI_LATN     = new RecognitionLanguage("mai-Latn");
  @NonNull public static final RecognitionLanguage MAI_LATN_GESTURE = new RecognitionLanguage("mai-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MAS_LATN_KE  = new RecognitionLanguage("mas-Latn-KE");
  @NonNull public static final RecognitionLanguage MAS_LATN_KE_GESTURE = new RecognitionLanguage("mas-Latn-KE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MAX_LATN_ID  = new RecognitionLanguage("max-Latn-ID");
  @NonNull public static final RecognitionLanguage MAX_LATN_ID_GESTURE = new RecognitionLanguage("max-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MDH_LATN_PH  = new RecognitionLanguage("mdh-Latn-PH");
  @NonNull public static final RecognitionLanguage MDH_LATN_PH_GESTURE = new RecognitionLanguage("mdh-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MEL_LATN_MY  = new RecognitionLanguage("mel-Latn-MY");
  @NonNull public static final RecognitionLanguage MEL_LATN_MY_GESTURE = new RecognitionLanguage("mel-Latn-MY-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MEO_LATN_MY  = new RecognitionLanguage("meo-Latn-MY");
  @NonNull public static final RecognitionLanguage MEO_LATN_MY_GESTURE = new RecognitionLanguage("meo-Latn-MY-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MFB_LATN_ID  = new RecognitionLanguage("mfb-Latn-ID");
  @NonNull public static final RecognitionLanguage MFB_LATN_ID_GESTURE = new RecognitionLanguage("mfb-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MFP_LATN_ID  = new RecognitionLanguage("mfp-Latn-ID");
  @NonNull public static final RecognitionLanguage MFP_LATN_ID_GESTURE = new RecognitionLanguage("mfp-Latn-ID-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage MG           = new RecognitionLanguage("mg");
  @NonNull public static final RecognitionLanguage MG_GESTURE   = new RecognitionLanguage("mg-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MIN_LATN_ID  = new RecognitionLanguage("min-Latn-ID");
  @NonNull public static final RecognitionLanguage MIN_LATN_ID_GESTURE = new RecognitionLanguage("min-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MI_LATN      = new RecognitionLanguage("mi-Latn");
  @NonNull public static final RecognitionLanguage MI_LATN_GESTURE = new RecognitionLanguage("mi-Latn-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage MK           = new RecognitionLanguage("mk");
  @NonNull public static final RecognitionLanguage MK_GESTURE   = new RecognitionLanguage("mk-x-gesture", 0);
  /**
   * ml has a bare model and a Latn model.
   */
  @NonNull public static final RecognitionLanguage ML           = new RecognitionLanguage("ml");
  @NonNull public static final RecognitionLanguage ML_GESTURE   = new RecognitionLanguage("ml-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ML_LATN      = new RecognitionLanguage("ml-Latn");
  @NonNull public static final RecognitionLanguage ML_LATN_GESTURE = new RecognitionLanguage("ml-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MNI_LATN     = new RecognitionLanguage("mni-Latn");
  @NonNull public static final RecognitionLanguage MNI_LATN_GESTURE = new RecognitionLanguage("mni-Latn-x-gesture", 0);
  /**
   * Language plus Cyrl script with no region, like ky-Cyrl.
   */
  @NonNull public static final RecognitionLanguage MN_CYRL      = new RecognitionLanguage("mn-Cyrl");
  @NonNull public static final RecognitionLanguage MN_CYRL_GESTURE = new RecognitionLanguage("mn-Cyrl-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MQY_LATN_ID  = new RecognitionLanguage("mqy-Latn-ID");
  @NonNull public static final RecognitionLanguage MQY_LATN_ID_GESTURE = new RecognitionLanguage("mqy-Latn-ID-x-gesture", 0);
  /**
   * mr has three models: bare, region IN and script Latn, the same layout as kok.
   */
  @NonNull public static final RecognitionLanguage MR           = new RecognitionLanguage("mr");
  @NonNull public static final RecognitionLanguage MRW_LATN_PH  = new RecognitionLanguage("mrw-Latn-PH");
  @NonNull public static final RecognitionLanguage MRW_LATN_PH_GESTURE = new RecognitionLanguage("mrw-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MR_GESTURE   = new RecognitionLanguage("mr-x-gesture", 0);
  /**
   * Differs from MR by its region subtag only. MR_LATN differs from MR by its script subtag only.
   */
  @NonNull public static final RecognitionLanguage MR_IN        = new RecognitionLanguage("mr-IN");
  @NonNull public static final RecognitionLanguage MR_IN_GESTURE = new RecognitionLanguage("mr-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MR_LATN      = new RecognitionLanguage("mr-Latn");
  @NonNull public static final RecognitionLanguage MR_LATN_GESTURE = new RecognitionLanguage("mr-Latn-x-gesture", 0);
  /**
   * ms has a bare model and two regional ones, BN and MY.
   */
  @NonNull public static final RecognitionLanguage MS           = new RecognitionLanguage("ms");
  @NonNull public static final RecognitionLanguage MSI_LATN_MY  = new RecognitionLanguage("msi-Latn-MY");
  @NonNull public static final RecognitionLanguage MSI_LATN_MY_GESTURE = new RecognitionLanguage("msi-Latn-MY-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MS_BN        = new RecognitionLanguage("ms-BN");
  @NonNull public static final RecognitionLanguage MS_BN_GESTURE = new RecognitionLanguage("ms-BN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MS_GESTURE   = new RecognitionLanguage("ms-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MS_MY        = new RecognitionLanguage("ms-MY");
  @NonNull public static final RecognitionLanguage MS_MY_GESTURE = new RecognitionLanguage("ms-MY-x-gesture", 0);
  /**
   * Bare language tag. MTR_DEVA_IN sorts between it and MT_GESTURE.
   */
  @NonNull public static final RecognitionLanguage MT           = new RecognitionLanguage("mt");
  @NonNull public static final RecognitionLanguage MTR_DEVA_IN  = new RecognitionLanguage("mtr-Deva-IN");
  @NonNull public static final RecognitionLanguage MTR_DEVA_IN_GESTURE = new RecognitionLanguage("mtr-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MT_GESTURE   = new RecognitionLanguage("mt-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MUI_LATN_ID  = new RecognitionLanguage("mui-Latn-ID");
  @NonNull public static final RecognitionLanguage MUI_LATN_ID_GESTURE = new RecognitionLanguage("mui-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MUP_DEVA_IN  = new RecognitionLanguage("mup-Deva-IN");
  @NonNull public static final RecognitionLanguage MUP_DEVA_IN_GESTURE = new RecognitionLanguage("mup-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MVE_DEVA_PK  = new RecognitionLanguage("mve-Deva-PK");
  @NonNull public static final RecognitionLanguage MVE_DEVA_PK_GESTURE = new RecognitionLanguage("mve-Deva-PK-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MWR_DEVA_IN  = new RecognitionLanguage("mwr-Deva-IN");
  @NonNull public static final RecognitionLanguage MWR_DEVA_IN_GESTURE = new RecognitionLanguage("mwr-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MWW_LATN_CN  = new RecognitionLanguage("mww-Latn-CN");
  @NonNull public static final RecognitionLanguage MWW_LATN_CN_GESTURE = new RecognitionLanguage("mww-Latn-CN-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage MY           = new RecognitionLanguage("my");
  @NonNull public static final RecognitionLanguage MYX_LATN_UG  = new RecognitionLanguage("myx-Latn-UG");
  @NonNull public static final RecognitionLanguage MYX_LATN_UG_GESTURE = new RecognitionLanguage("myx-Latn-UG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage MY_GESTURE   = new RecognitionLanguage("my-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NAH_LATN     = new RecognitionLanguage("nah-Latn");
  @NonNull public static final RecognitionLanguage NAH_LATN_GESTURE = new RecognitionLanguage("nah-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NAP_LATN_IT  = new RecognitionLanguage("nap-Latn-IT");
  @NonNull public static final RecognitionLanguage NAP_LATN_IT_GESTURE = new RecognitionLanguage("nap-Latn-IT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NDC_LATN_ZW  = new RecognitionLanguage("ndc-Latn-ZW");
  @NonNull public static final RecognitionLanguage NDC_LATN_ZW_GESTURE = new RecognitionLanguage("ndc-Latn-ZW-x-gesture", 0);
  /**
   * ne has four models: bare, region IN, script Latn and region NP.
   */
  @NonNull public static final RecognitionLanguage NE           = new RecognitionLanguage("ne");
  @NonNull public static final RecognitionLanguage NEW_DEVA_NP  = new RecognitionLanguage("new-Deva-NP");
  @NonNull public static final RecognitionLanguage NEW_DEVA_NP_GESTURE = new RecognitionLanguage("new-Deva-NP-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NE_GESTURE   = new RecognitionLanguage("ne-x-gesture", 0);
  /**
   * Regional model. NE_NP below differs from it only in the region value.
   */
  @NonNull public static final RecognitionLanguage NE_IN        = new RecognitionLanguage("ne-IN");
  @NonNull public static final RecognitionLanguage NE_IN_GESTURE = new RecognitionLanguage("ne-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NE_LATN      = new RecognitionLanguage("ne-Latn");
  @NonNull public static final RecognitionLanguage NE_LATN_GESTURE = new RecognitionLanguage("ne-Latn-x-gesture", 0);
  /**
   * Second regional ne model; its gesture twin follows directly.
   */
  @NonNull public static final RecognitionLanguage NE_NP        = new RecognitionLanguage("ne-NP");
  @NonNull public static final RecognitionLanguage NE_NP_GESTURE = new RecognitionLanguage("ne-NP-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NGA_LATN_CD  = new RecognitionLanguage("nga-Latn-CD");
  @NonNull public static final RecognitionLanguage NGA_LATN_CD_GESTURE = new RecognitionLanguage("nga-Latn-CD-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NG_LATN_NA   = new RecognitionLanguage("ng-Latn-NA");
  @NonNull public static final RecognitionLanguage NG_LATN_NA_GESTURE = new RecognitionLanguage("ng-Latn-NA-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NIQ_LATN_KE  = new RecognitionLanguage("niq-Latn-KE");
  @NonNull public static final RecognitionLanguage NIQ_LATN_KE_GESTURE = new RecognitionLanguage("niq-Latn-KE-x-gesture", 0);
  /**
   * No bare nl model exists, only the regional BE and NL ones. A bare nl request can only resolve
   * to one of these, chosen by score.
   */
  @NonNull public static final RecognitionLanguage NL_BE        = new RecognitionLanguage("nl-BE");
  @NonNull public static final RecognitionLanguage NL_BE_GESTURE = new RecognitionLanguage("nl-BE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NL_NL        = new RecognitionLanguage("nl-NL");
  @NonNull public static final RecognitionLanguage NL_NL_GESTURE = new RecognitionLanguage("nl-NL-x-gesture", 0);
  /**
   * Language plus region with no script. no is a separate bare model two entries later.
   */
  @NonNull public static final RecognitionLanguage NN_NO        = new RecognitionLanguage("nn-NO");
  @NonNull public static final RecognitionLanguage NN_NO_GESTURE = new RecognitionLanguage("nn-NO-x-gesture", 0);
  /**
   * Bare language tag. NOE_DEVA_IN sorts between it and NO_GESTURE.
   */
  @NonNull public static final RecognitionLanguage NO           = new RecognitionLanguage("no");
  @NonNull public static final RecognitionLanguage NOE_DEVA_IN  = new RecognitionLanguage("noe-Deva-IN");
  @NonNull public static final RecognitionLanguage NOE_DEVA_IN_GESTURE = new RecognitionLanguage("noe-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NO_GESTURE   = new RecognitionLanguage("no-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NR_ZA        = new RecognitionLanguage("nr-ZA");
  @NonNull public static final RecognitionLanguage NR_ZA_GESTURE = new RecognitionLanguage("nr-ZA-x-gesture", 0);
  /**
   * A bare three-letter language tag, with no script or region.
   */
  @NonNull public static final RecognitionLanguage NSO          = new RecognitionLanguage("nso");
  @NonNull public static final RecognitionLanguage NSO_GESTURE  = new RecognitionLanguage("nso-x-gesture", 0);
  /**
   * Bare language tag. Two three-letter languages sort between it and NY_GESTURE.
   */
  @NonNull public static final RecognitionLanguage NY           = new RecognitionLanguage("ny");
  @NonNull public static final RecognitionLanguage NYM_LATN_TZ  = new RecognitionLanguage("nym-Latn-TZ");
  @NonNull public static final RecognitionLanguage NYM_LATN_TZ_GESTURE = new RecognitionLanguage("nym-Latn-TZ-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NYO_LATN_UG  = new RecognitionLanguage("nyo-Latn-UG");
  @NonNull public static final RecognitionLanguage NYO_LATN_UG_GESTURE = new RecognitionLanguage("nyo-Latn-UG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage NY_GESTURE   = new RecognitionLanguage("ny-x-gesture", 0);
  @NonNull public static final RecognitionLanguage OC_LATN_FR   = new RecognitionLanguage("oc-Latn-FR");
  @NonNull public static final RecognitionLanguage OC_LATN_FR_GESTURE = new RecognitionLanguage("oc-Latn-FR-x-gesture", 0);
  @NonNull public static final RecognitionLanguage OJ_LATN      = new RecognitionLanguage("oj-Latn");
  @NonNull public static final RecognitionLanguage OJ_LATN_GESTURE = new RecognitionLanguage("oj-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage OLO_LATN_RU  = new RecognitionLanguage("olo-Latn-RU");
  @NonNull public static final RecognitionLanguage OLO_LATN_RU_GESTURE = new RecognitionLanguage("olo-Latn-RU-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage OM           = new RecognitionLanguage("om");
  @NonNull public static final RecognitionLanguage OM_GESTURE   = new RecognitionLanguage("om-x-gesture", 0);
  /**
   * or has a bare model and a Latn model.
   */
  @NonNull public static final RecognitionLanguage OR           = new RecognitionLanguage("or");
  @NonNull public static final RecognitionLanguage OR_GESTURE   = new RecognitionLanguage("or-x-gesture", 0);
  @NonNull public static final RecognitionLanguage OR_LATN      = new RecognitionLanguage("or-Latn");
  @NonNull public static final RecognitionLanguage OR_LATN_GESTURE = new RecognitionLanguage("or-Latn-x-gesture", 0);
  /**
   * pa has a bare model and a Latn model. Three three-letter languages sort between PA and
   * PA_GESTURE.
   */
  @NonNull public static final RecognitionLanguage PA           = new RecognitionLanguage("pa");
  @NonNull public static final RecognitionLanguage PAG_LATN_PH  = new RecognitionLanguage("pag-Latn-PH");
  @NonNull public static final RecognitionLanguage PAG_LATN_PH_GESTURE = new RecognitionLanguage("pag-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PAM_LATN_PH  = new RecognitionLanguage("pam-Latn-PH");
  @NonNull public static final RecognitionLanguage PAM_LATN_PH_GESTURE = new RecognitionLanguage("pam-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PAP_LATN     = new RecognitionLanguage("pap-Latn");
  @NonNull public static final RecognitionLanguage PAP_LATN_GESTURE = new RecognitionLanguage("pap-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PA_GESTURE   = new RecognitionLanguage("pa-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PA_LATN      = new RecognitionLanguage("pa-Latn");
  @NonNull public static final RecognitionLanguage PA_LATN_GESTURE = new RecognitionLanguage("pa-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PCC_LATN_CN  = new RecognitionLanguage("pcc-Latn-CN");
  @NonNull public static final RecognitionLanguage PCC_LATN_CN_GESTURE = new RecognitionLanguage("pcc-Latn-CN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PCD_LATN_BE  = new RecognitionLanguage("pcd-Latn-BE");
  @NonNull public static final RecognitionLanguage PCD_LATN_BE_GESTURE = new RecognitionLanguage("pcd-Latn-BE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PCM_LATN_NG  = new RecognitionLanguage("pcm-Latn-NG");
  @NonNull public static final RecognitionLanguage PCM_LATN_NG_GESTURE = new RecognitionLanguage("pcm-Latn-NG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PKO_LATN_KE  = new RecognitionLanguage("pko-Latn-KE");
  @NonNull public static final RecognitionLanguage PKO_LATN_KE_GESTURE = new RecognitionLanguage("pko-Latn-KE-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage PL           = new RecognitionLanguage("pl");
  @NonNull public static final RecognitionLanguage PL_GESTURE   = new RecognitionLanguage("pl-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PMS_LATN_IT  = new RecognitionLanguage("pms-Latn-IT");
  @NonNull public static final RecognitionLanguage PMS_LATN_IT_GESTURE = new RecognitionLanguage("pms-Latn-IT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PMY_LATN_ID  = new RecognitionLanguage("pmy-Latn-ID");
  @NonNull public static final RecognitionLanguage PMY_LATN_ID_GESTURE = new RecognitionLanguage("pmy-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage POV_LATN_GW  = new RecognitionLanguage("pov-Latn-GW");
  @NonNull public static final RecognitionLanguage POV_LATN_GW_GESTURE = new RecognitionLanguage("pov-Latn-GW-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PRK_LATN_MM  = new RecognitionLanguage("prk-Latn-MM");
  @NonNull public static final RecognitionLanguage PRK_LATN_MM_GESTURE = new RecognitionLanguage("prk-Latn-MM-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PSE_LATN_ID  = new RecognitionLanguage("pse-Latn-ID");
  @NonNull public static final RecognitionLanguage PSE_LATN_ID_GESTURE = new RecognitionLanguage("pse-Latn-ID-x-gesture", 0);
  /**
   * pt has a bare model and three regional ones: 002, BR and PT. 002 is numeric like fr-002.
   */
  @NonNull public static final RecognitionLanguage PT           = new RecognitionLanguage("pt");
  @NonNull public static final RecognitionLanguage PT_002       = new RecognitionLanguage("pt-002");
  @NonNull public static final RecognitionLanguage PT_002_GESTURE = new RecognitionLanguage("pt-002-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PT_BR        = new RecognitionLanguage("pt-BR");
  @NonNull public static final RecognitionLanguage PT_BR_GESTURE = new RecognitionLanguage("pt-BR-x-gesture", 0);
  /**
   * Sorts after PT_BR_GESTURE and before PT_PT: 'B' is lower than 'G', which is lower than 'P'.
   */
  @NonNull public static final RecognitionLanguage PT_GESTURE   = new RecognitionLanguage("pt-x-gesture", 0);
  @NonNull public static final RecognitionLanguage PT_PT        = new RecognitionLanguage("pt-PT");
  @NonNull public static final RecognitionLanguage PT_PT_GESTURE = new RecognitionLanguage("pt-PT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage QUC_LATN     = new RecognitionLanguage("quc-Latn");
  @NonNull public static final RecognitionLanguage QUC_LATN_GESTURE = new RecognitionLanguage("quc-Latn-x-gesture", 0);
  /**
   * Language plus region with no script.
   */
  @NonNull public static final RecognitionLanguage QU_PE        = new RecognitionLanguage("qu-PE");
  @NonNull public static final RecognitionLanguage QU_PE_GESTURE = new RecognitionLanguage("qu-PE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage RCF_LATN_RE  = new RecognitionLanguage("rcf-Latn-RE");
  @NonNull public static final RecognitionLanguage RCF_LATN_RE_GESTURE = new RecognitionLanguage("rcf-Latn-RE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage RKT_DEVA_IN  = new RecognitionLanguage("rkt-Deva-IN");
  @NonNull public static final RecognitionLanguage RKT_DEVA_IN_GESTURE = new RecognitionLanguage("rkt-Deva-IN-x-gesture", 0);
  /**
   * Language plus region.
   */
  @NonNull public static final RecognitionLanguage RM_CH        = new RecognitionLanguage("rm-CH");
  @NonNull public static final RecognitionLanguage RM_CH_GESTURE = new RecognitionLanguage("rm-CH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage RN_BI        = new RecognitionLanguage("rn-BI");
  @NonNull public static final RecognitionLanguage RN_BI_GESTURE = new RecognitionLanguage("rn-BI-x-gesture", 0);
  /**
   * Only a regional ro model exists, with no bare one.
   */
  @NonNull public static final RecognitionLanguage RO_RO        = new RecognitionLanguage("ro-RO");
  @NonNull public static final RecognitionLanguage RO_RO_GESTURE = new RecognitionLanguage("ro-RO-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage RU           = new RecognitionLanguage("ru");
  @NonNull public static final RecognitionLanguage RU_GESTURE   = new RecognitionLanguage("ru-x-gesture", 0);
  @NonNull public static final RecognitionLanguage RWR_DEVA_IN  = new RecognitionLanguage("rwr-Deva-IN");
  @NonNull public static final RecognitionLanguage RWR_DEVA_IN_GESTURE = new RecognitionLanguage("rwr-Deva-IN-x-gesture", 0);
  /**
   * sat has two models that differ only in script, Deva and Latn.
   */
  @NonNull public static final RecognitionLanguage SAT_DEVA     = new RecognitionLanguage("sat-Deva");
  @NonNull public static final RecognitionLanguage SAT_DEVA_GESTURE = new RecognitionLanguage("sat-Deva-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SAT_LATN     = new RecognitionLanguage("sat-Latn");
  @NonNull public static final RecognitionLanguage SAT_LATN_GESTURE = new RecognitionLanguage("sat-Latn-x-gesture", 0);
  /**
   * sa has a script-plus-region model for Deva and a script-only model for Latn. Its two models
   * differ in both script and presence of a region.
   */
  @NonNull public static final RecognitionLanguage SA_DEVA_IN   = new RecognitionLanguage("sa-Deva-IN");
  @NonNull public static final RecognitionLanguage SA_DEVA_IN_GESTURE = new RecognitionLanguage("sa-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SA_LATN      = new RecognitionLanguage("sa-Latn");
  @NonNull public static final RecognitionLanguage SA_LATN_GESTURE = new RecognitionLanguage("sa-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SCK_DEVA_IN  = new RecognitionLanguage("sck-Deva-IN");
  @NonNull public static final RecognitionLanguage SCK_DEVA_IN_GESTURE = new RecognitionLanguage("sck-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SCO_LATN_GB  = new RecognitionLanguage("sco-Latn-GB");
  @NonNull public static final RecognitionLanguage SCO_LATN_GB_GESTURE = new RecognitionLanguage("sco-Latn-GB-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SC_LATN_IT   = new RecognitionLanguage("sc-Latn-IT");
  @NonNull public static final RecognitionLanguage SC_LATN_IT_GESTURE = new RecognitionLanguage("sc-Latn-IT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SDC_LATN_IT  = new RecognitionLanguage("sdc-Latn-IT");
  @NonNull public static final RecognitionLanguage SDC_LATN_IT_GESTURE = new RecognitionLanguage("sdc-Latn-IT-x-gesture", 0);
  /**
   * sd has two models that differ only in script.
   */
  @NonNull public static final RecognitionLanguage SD_DEVA      = new RecognitionLanguage("sd-Deva");
  @NonNull public static final RecognitionLanguage SD_DEVA_GESTURE = new RecognitionLanguage("sd-Deva-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SD_LATN      = new RecognitionLanguage("sd-Latn");
  @NonNull public static final RecognitionLanguage SD_LATN_GESTURE = new RecognitionLanguage("sd-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SGC_LATN_KE  = new RecognitionLanguage("sgc-Latn-KE");
  @NonNull public static final RecognitionLanguage SGC_LATN_KE_GESTURE = new RecognitionLanguage("sgc-Latn-KE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SGJ_DEVA_IN  = new RecognitionLanguage("sgj-Deva-IN");
  @NonNull public static final RecognitionLanguage SGJ_DEVA_IN_GESTURE = new RecognitionLanguage("sgj-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SGS_LATN_LT  = new RecognitionLanguage("sgs-Latn-LT");
  @NonNull public static final RecognitionLanguage SGS_LATN_LT_GESTURE = new RecognitionLanguage("sgs-Latn-LT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SG_CF        = new RecognitionLanguage("sg-CF");
  @NonNull public static final RecognitionLanguage SG_CF_GESTURE = new RecognitionLanguage("sg-CF-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage SI           = new RecognitionLanguage("si");
  @NonNull public static final RecognitionLanguage SI_GESTURE   = new RecognitionLanguage("si-x-gesture", 0);
  /**
   * Bare language tag. SKG_LATN_MG sorts between it and SK_GESTURE.
   */
  @NonNull public static final RecognitionLanguage SK           = new RecognitionLanguage("sk");
  @NonNull public static final RecognitionLanguage SKG_LATN_MG  = new RecognitionLanguage("skg-Latn-MG");
  @NonNull public static final RecognitionLanguage SKG_LATN_MG_GESTURE = new RecognitionLanguage("skg-Latn-MG-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SK_GESTURE   = new RecognitionLanguage("sk-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage SL           = new RecognitionLanguage("sl");
  @NonNull public static final RecognitionLanguage SL_GESTURE   = new RecognitionLanguage("sl-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage SM           = new RecognitionLanguage("sm");
  @NonNull public static final RecognitionLanguage SM_GESTURE   = new RecognitionLanguage("sm-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SN_LATN      = new RecognitionLanguage("sn-Latn");
  @NonNull public static final RecognitionLanguage SN_LATN_GESTURE = new RecognitionLanguage("sn-Latn-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage SO           = new RecognitionLanguage("so");
  @NonNull public static final RecognitionLanguage SO_GESTURE   = new RecognitionLanguage("so-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage SQ           = new RecognitionLanguage("sq");
  @NonNull public static final RecognitionLanguage SQ_GESTURE   = new RecognitionLanguage("sq-x-gesture", 0);
  /**
   * sr has a Cyrl model without region and a Latn model with region RS. A request naming only the
   * script can separate them by script, and one naming only RS by region.
   */
  @NonNull public static final RecognitionLanguage SR_CYRL      = new RecognitionLanguage("sr-Cyrl");
  @NonNull public static final RecognitionLanguage SR_CYRL_GESTURE = new RecognitionLanguage("sr-Cyrl-x-gesture", 0);
  /**
   * Latin-script sr model, the only sr model carrying a region.
   */
  @NonNull public static final RecognitionLanguage SR_LATN_RS   = new RecognitionLanguage("sr-Latn-RS");
  @NonNull public static final RecognitionLanguage SR_LATN_RS_GESTURE = new RecognitionLanguage("sr-Latn-RS-x-gesture", 0);
  /**
   * Language plus region with no script.
   */
  @NonNull public static final RecognitionLanguage SS_SZ        = new RecognitionLanguage("ss-SZ");
  @NonNull public static final RecognitionLanguage SS_SZ_GESTURE = new RecognitionLanguage("ss-SZ-x-gesture", 0);
  @NonNull public static final RecognitionLanguage STV_LATN     = new RecognitionLanguage("stv-Latn");
  @NonNull public static final RecognitionLanguage STV_LATN_GESTURE = new RecognitionLanguage("stv-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SUK_LATN_TZ  = new RecognitionLanguage("suk-Latn-TZ");
  @NonNull public static final RecognitionLanguage SUK_LATN_TZ_GESTURE = new RecognitionLanguage("suk-Latn-TZ-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SU_LATN      = new RecognitionLanguage("su-Latn");
  @NonNull public static final RecognitionLanguage SU_LATN_GESTURE = new RecognitionLanguage("su-Latn-x-gesture", 0);
  /**
   * No bare sv model exists, only the regional FI and SE ones, like nl.
   */
  @NonNull public static final RecognitionLanguage SV_FI        = new RecognitionLanguage("sv-FI");
  @NonNull public static final RecognitionLanguage SV_FI_GESTURE = new RecognitionLanguage("sv-FI-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SV_SE        = new RecognitionLanguage("sv-SE");
  @NonNull public static final RecognitionLanguage SV_SE_GESTURE = new RecognitionLanguage("sv-SE-x-gesture", 0);
  /**
   * Bare language tag. SWV_DEVA_IN sorts between it and SW_GESTURE.
   */
  @NonNull public static final RecognitionLanguage SW           = new RecognitionLanguage("sw");
  @NonNull public static final RecognitionLanguage SWV_DEVA_IN  = new RecognitionLanguage("swv-Deva-IN");
  @NonNull public static final RecognitionLanguage SWV_DEVA_IN_GESTURE = new RecognitionLanguage("swv-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SW_GESTURE   = new RecognitionLanguage("sw-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SXU_LATN_DE  = new RecognitionLanguage("sxu-Latn-DE");
  @NonNull public static final RecognitionLanguage SXU_LATN_DE_GESTURE = new RecognitionLanguage("sxu-Latn-DE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage SYL_LATN     = new RecognitionLanguage("syl-Latn");
  @NonNull public static final RecognitionLanguage SYL_LATN_GESTURE = new RecognitionLanguage("syl-Latn-x-gesture", 0);
  /**
   * ta has a bare model and a Latn model.
   */
  @NonNull public static final RecognitionLanguage TA           = new RecognitionLanguage("ta");
  @NonNull public static final RecognitionLanguage TA_GESTURE   = new RecognitionLanguage("ta-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TA_LATN      = new RecognitionLanguage("ta-Latn");
  @NonNull public static final RecognitionLanguage TA_LATN_GESTURE = new RecognitionLanguage("ta-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TDX_LATN_MG  = new RecognitionLanguage("tdx-Latn-MG");
  @NonNull public static final RecognitionLanguage TDX_LATN_MG_GESTURE = new RecognitionLanguage("tdx-Latn-MG-x-gesture", 0);
  /**
   * te has a bare model and a Latn model. TET_LATN_TL sorts between TE and TE_GESTURE.
   */
  @NonNull public static final RecognitionLanguage TE           = new RecognitionLanguage("te");
  @NonNull public static final RecognitionLanguage TET_LATN_TL  = new RecognitionLanguage("tet-Latn-TL");
  @NonNull public static final RecognitionLanguage TET_LATN_TL_GESTURE = new RecognitionLanguage("tet-Latn-TL-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TE_GESTURE   = new RecognitionLanguage("te-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TE_LATN      = new RecognitionLanguage("te-Latn");
  @NonNull public static final RecognitionLanguage TE_LATN_GESTURE = new RecognitionLanguage("te-Latn-x-gesture", 0);
  /**
   * Language plus Cyrl script.
   */
  @NonNull public static final RecognitionLanguage TG_CYRL      = new RecognitionLanguage("tg-Cyrl");
  @NonNull public static final RecognitionLanguage TG_CYRL_GESTURE = new RecognitionLanguage("tg-Cyrl-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage TH           = new RecognitionLanguage("th");
  @NonNull public static final RecognitionLanguage TH_GESTURE   = new RecognitionLanguage("th-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage TI           = new RecognitionLanguage("ti");
  @NonNull public static final RecognitionLanguage TI_GESTURE   = new RecognitionLanguage("ti-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TK_LATN      = new RecognitionLanguage("tk-Latn");
  @NonNull public static final RecognitionLanguage TK_LATN_GESTURE = new RecognitionLanguage("tk-Latn-x-gesture", 0);
  /**
   * Language plus region with no script.
   */
  @NonNull public static final RecognitionLanguage TN_BW        = new RecognitionLanguage("tn-BW");
  @NonNull public static final RecognitionLanguage TN_BW_GESTURE = new RecognitionLanguage("tn-BW-x-gesture", 0);
  /**
   * A bare three-letter language tag, like nso.
   */
  @NonNull public static final RecognitionLanguage TPI          = new RecognitionLanguage("tpi");
  @NonNull public static final RecognitionLanguage TPI_GESTURE  = new RecognitionLanguage("tpi-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TRF_LATN_TT  = new RecognitionLanguage("trf-Latn-TT");
  @NonNull public static final RecognitionLanguage TRF_LATN_TT_GESTURE = new RecognitionLanguage("trf-Latn-TT-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TRP_LATN     = new RecognitionLanguage("trp-Latn");
  @NonNull public static final RecognitionLanguage TRP_LATN_GESTURE = new RecognitionLanguage("trp-Latn-x-gesture", 0);
  /**
   * Only a regional tr model exists, with no bare one.
   */
  @NonNull public static final RecognitionLanguage TR_TR        = new RecognitionLanguage("tr-TR");
  @NonNull public static final RecognitionLanguage TR_TR_GESTURE = new RecognitionLanguage("tr-TR-x-gesture", 0);
  /**
   * Bare language tag. TSG_LATN_PH sorts between it and TS_GESTURE.
   */
  @NonNull public static final RecognitionLanguage TS           = new RecognitionLanguage("ts");
  @NonNull public static final RecognitionLanguage TSG_LATN_PH  = new RecognitionLanguage("tsg-Latn-PH");
  @NonNull public static final RecognitionLanguage TSG_LATN_PH_GESTURE = new RecognitionLanguage("tsg-Latn-PH-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TS_GESTURE   = new RecognitionLanguage("ts-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TUM_LATN_MW  = new RecognitionLanguage("tum-Latn-MW");
  @NonNull public static final RecognitionLanguage TUM_LATN_MW_GESTURE = new RecognitionLanguage("tum-Latn-MW-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TUV_LATN_KE  = new RecognitionLanguage("tuv-Latn-KE");
  @NonNull public static final RecognitionLanguage TUV_LATN_KE_GESTURE = new RecognitionLanguage("tuv-Latn-KE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage TWD_LATN_NL  = new RecognitionLanguage("twd-Latn-NL");
  @NonNull public static final RecognitionLanguage TWD_LATN_NL_GESTURE = new RecognitionLanguage("twd-Latn-NL-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage UK           = new RecognitionLanguage("uk");
  @NonNull public static final RecognitionLanguage UK_GESTURE   = new RecognitionLanguage("uk-x-gesture", 0);
  /**
   * unr has two models that differ in script, and only the Deva one carries a region.
   */
  @NonNull public static final RecognitionLanguage UNR_DEVA_IN  = new RecognitionLanguage("unr-Deva-IN");
  @NonNull public static final RecognitionLanguage UNR_DEVA_IN_GESTURE = new RecognitionLanguage("unr-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage UNR_LATN     = new RecognitionLanguage("unr-Latn");
  @NonNull public static final RecognitionLanguage UNR_LATN_GESTURE = new RecognitionLanguage("unr-Latn-x-gesture", 0);
  /**
   * ur has three models: bare, script Latn and region PK, the same layout as mr.
   */
  @NonNull public static final RecognitionLanguage UR           = new RecognitionLanguage("ur");
  @NonNull public static final RecognitionLanguage UR_GESTURE   = new RecognitionLanguage("ur-x-gesture", 0);
  @NonNull public static final RecognitionLanguage UR_LATN      = new RecognitionLanguage("ur-Latn");
  @NonNull public static final RecognitionLanguage UR_LATN_GESTURE = new RecognitionLanguage("ur-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage UR_PK        = new RecognitionLanguage("ur-PK");
  @NonNull public static final RecognitionLanguage UR_PK_GESTURE = new RecognitionLanguage("ur-PK-x-gesture", 0);
  /**
   * Language plus Latn script. No bare uz model exists.
   */
  @NonNull public static final RecognitionLanguage UZ_LATN      = new RecognitionLanguage("uz-Latn");
  @NonNull public static final RecognitionLanguage UZ_LATN_GESTURE = new RecognitionLanguage("uz-Latn-x-gesture", 0);
  @NonNull public static final RecognitionLanguage VEL_LATN_NL  = new RecognitionLanguage("vel-Latn-NL");
  @NonNull public static final RecognitionLanguage VEL_LATN_NL_GESTURE = new RecognitionLanguage("vel-Latn-NL-x-gesture", 0);
  @NonNull public static final RecognitionLanguage VEP_LATN_RU  = new RecognitionLanguage("vep-Latn-RU");
  @NonNull public static final RecognitionLanguage VEP_LATN_RU_GESTURE = new RecognitionLanguage("vep-Latn-RU-x-gesture", 0);
  /**
   * Bare language tag with its twin directly after it.
   */
  @NonNull public static final RecognitionLanguage VI           = new RecognitionLanguage("vi");
  @NonNull public static final RecognitionLanguage VI_GESTURE   = new RecognitionLanguage("vi-x-gesture", 0);
  @NonNull public static final RecognitionLanguage VKT_LATN_ID  = new RecognitionLanguage("vkt-Latn-ID");
  @NonNull public static final RecognitionLanguage VKT_LATN_ID_GESTURE = new RecognitionLanguage("vkt-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage WA_LATN_BE   = new RecognitionLanguage("wa-Latn-BE");
  @NonNull public static final RecognitionLanguage WA_LATN_BE_GESTURE = new RecognitionLanguage("wa-Latn-BE-x-gesture", 0);
  @NonNull public static final RecognitionLanguage WBR_DEVA_IN  = new RecognitionLanguage("wbr-Deva-IN");
  @NonNull public static final RecognitionLanguage WBR_DEVA_IN_GESTURE = new RecognitionLanguage("wbr-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage WRY_DEVA_IN  = new RecognitionLanguage("wry-Deva-IN");
  @NonNull public static final RecognitionLanguage WRY_DEVA_IN_GESTURE = new RecognitionLanguage("wry-Deva-IN-x-gesture", 0);
  /**
   * Bare language tag.
   */
  @NonNull public static final RecognitionLanguage XH           = new RecognitionLanguage("xh");
  @NonNull public static final RecognitionLanguage XH_GESTURE   = new RecognitionLanguage("xh-x-gesture", 0);
  @NonNull public static final RecognitionLanguage XMM_LATN_ID  = new RecognitionLanguage("xmm-Latn-ID");
  @NonNull public static final RecognitionLanguage XMM_LATN_ID_GESTURE = new RecognitionLanguage("xmm-Latn-ID-x-gesture", 0);
  @NonNull public static final RecognitionLanguage XNR_DEVA_IN  = new RecognitionLanguage("xnr-Deva-IN");
  @NonNull public static final RecognitionLanguage XNR_DEVA_IN_GESTURE = new RecognitionLanguage("xnr-Deva-IN-x-gesture", 0);
  @NonNull public static final RecognitionLanguage YMM_LATN_SO  = new RecognitionLanguage("ymm-Latn-SO");
  @NonNull public static final RecognitionLanguage YMM_LATN_SO_GESTURE = new RecognitionLanguage("ymm-Latn-SO-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ZA_LATN_CN   = new RecognitionLanguage("za-Latn-CN");
  @NonNull public static final RecognitionLanguage ZA_LATN_CN_GESTURE = new RecognitionLanguage("za-Latn-CN-x-gesture", 0);
  /**
   * All zh models carry the Hani script, and no bare zh model exists. There is a script-only model
   * plus three regional ones: CN, HK and TW. Region is the only subtag that separates them in
   * fromLanguageTag's first pass.
   */
  @NonNull public static final RecognitionLanguage ZH_HANI      = new RecognitionLanguage("zh-Hani");
  @NonNull public static final RecognitionLanguage ZH_HANI_CN   = new RecognitionLanguage("zh-Hani-CN");
  @NonNull public static final RecognitionLanguage ZH_HANI_CN_GESTURE = new RecognitionLanguage("zh-Hani-CN-x-gesture", 0);
  /**
   * Sorts after ZH_HANI_CN_GESTURE and before ZH_HANI_HK: 'C' is lower than 'G', which is lower
   * than 'H'.
   */
  @NonNull public static final RecognitionLanguage ZH_HANI_GESTURE = new RecognitionLanguage("zh-Hani-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ZH_HANI_HK   = new RecognitionLanguage("zh-Hani-HK");
  @NonNull public static final RecognitionLanguage ZH_HANI_HK_GESTURE = new RecognitionLanguage("zh-Hani-HK-x-gesture", 0);
  @NonNull public static final RecognitionLanguage ZH_HANI_TW   = new RecognitionLanguage("zh-Hani-TW");
  @NonNull public static final RecognitionLanguage ZH_HANI_TW_GESTURE = new RecognitionLanguage("zh-Hani-TW-x-gesture", 0);
  /**
   * Bare language tag, the last of the two-letter entries in name order.
   */
  @NonNull public static final RecognitionLanguage ZU           = new RecognitionLanguage("zu");
  @NonNull public static final RecognitionLanguage ZU_GESTURE   = new RecognitionLanguage("zu-x-gesture", 0);
  /**
   * Last constant in the sorted list. Its gesture twin ends the class, so a new entry belongs
   * wherever its Java name falls in ASCII order.
   */
  @NonNull public static final RecognitionLanguage ZYJ_LATN_CN  = new RecognitionLanguage("zyj-Latn-CN");
  @NonNull public static final RecognitionLanguage ZYJ_LATN_CN_GESTURE = new RecognitionLanguage("zyj-Latn-CN-x-gesture", 0);

}
