/*
 * Loads model metadata from two app assets, a JSON manifest of packs keyed by pack name and a
 * protobuf pack-mapping list keyed by model id, and answers model lookups by joining the two.
 * loadManifest must run before getModel or getModelIdentifiers. Until then both maps are empty, so
 * getModel returns null for every id. getModel builds a ModelInfo from one mapping and the packs
 * it names, converting each pack with toPackProto.
 */
package org.sg.support;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.mlkit.vision.digitalink.common.downloading.DigitalInkManifestParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Manager model metadata get from asset.
 */
public final class ModelManager2 implements ModelStore {


    // cached map of model id to pack mapping
    public final HashMap modelMetadata;
    /**
     * Replaced wholesale by each manifest parse, unlike modelMetadata, which is only added to and
     * never cleared.
     */
    public Map packsByName = new HashMap();
    public final Context context;
    public final DigitalInkManifestParser manifestParser;

    public ModelManager2(Context context) {
        modelMetadata = new HashMap();
        this.context = context;
        this.manifestParser = new DigitalInkManifestParser(context);
    }


    @Override
    public final boolean loadManifest() {
        try {
            this.packsByName = manifestParser.parseManifestFromAsset("manifest.json");
            // The stream is closed by try-with-resources even when parsing fails. An IOException
            // from either asset makes the method return false, though packsByName may already hold
            // the newly parsed manifest.
            try (InputStream pbStream = context.getAssets().open("packmapping.pb")) {
                Iterator iterator = ((PackMappingList) PackMappingList.parser().parseFrom(pbStream)).getMappingsList().iterator();
                while (iterator.hasNext()) {
                    PackMapping metadata = (PackMapping) iterator.next();
                    // A later mapping with the same model id overwrites the earlier one.
                    modelMetadata.put(metadata.getModelId(), metadata);
                }

                if (Log.isLoggable("DIRecoDownload", 4)) {
                    modelMetadata.size();
                }
            }
            return true;
        } catch (IOException e1) {
            return false;
        }

    }

    @Nullable
    @Override
    public final ModelInfo getModel(String s) {
        // Unknown ids give null instead of throwing.
        if (modelMetadata.containsKey(s)) {
            PackMapping metadata = Preconditions.checkNotNull((PackMapping) modelMetadata.get(s));
            ModelInfoBuilder builder = ModelInfo.newBuilder();
            builder.setModelId(Preconditions.checkNotNull(metadata.getModelId()));
            // Packs are added in a fixed order, first then second. Each is looked up by name in
            // the manifest map and passed through checkNotNull before conversion.
            builder.addPack(toPackProto((Preconditions.checkNotNull((DigitalInkManifestParser.Pack) packsByName.get(metadata.getFirstPackName())))));
            builder.addPack(toPackProto((Preconditions.checkNotNull((DigitalInkManifestParser.Pack) packsByName.get(metadata.getSecondPackName())))));
            // the optional pack is added only when named
            if (!metadata.getOptionalPackName().isEmpty()) {
                builder.addPack(toPackProto((Preconditions.checkNotNull((DigitalInkManifestParser.Pack) packsByName.get(metadata.getOptionalPackName())))));
            }
            return (ModelInfo) builder.build();
        }
        return null;
    }

    /*
    * Returns the ids of the models in the loaded pack mapping.
     */
    @Override
    public final FrozenCollection getModelIdentifiers() {
        if (Log.isLoggable("DIRecoDownload", 4)) {
            modelMetadata.size();
        }
        Set keys = modelMetadata.keySet();
        return FrozenSet.copyOf(keys);
    }


    /**
     * Converts a manifest pack to a PackInfo carrying its URL, compressed size, SHA-1 checksum and
     * name. An empty URL list makes get(0) throw IndexOutOfBoundsException.
     */
    public static final PackInfo toPackProto(DigitalInkManifestParser.Pack pack) {
        PackInfoBuilder modelBuilder = PackInfo.newBuilder();
        // uses the first download url
        modelBuilder.setDownloadUrl((String) pack.getDownloadUrls().get(0));
        modelBuilder.setCompressedSize(pack.getCompressedSize());
        modelBuilder.setSha1Checksum(pack.getSha1Checksum());
        // Every pack gets the same rule set: one rule holding a matcher whose pattern is "*".
        MatcherRuleSetBuilder outerBuilder = MatcherRuleSet.newBuilder();
        MatcherRuleBuilder innerBuilder = MatcherRule.newBuilder();
        PatternMatcherBuilder matcherBuilder = PatternMatcher.newBuilder();
        matcherBuilder.setPattern("*");
        innerBuilder.setMatcher((PatternMatcher) matcherBuilder.build());
        outerBuilder.addRule(innerBuilder);
        modelBuilder.setMatcherRules((MatcherRuleSet) outerBuilder.build());
        modelBuilder.setName(pack.getName());
        return (PackInfo) modelBuilder.build();
    }

    @NonNull
    public static final String languageTagOf(@NonNull RemoteModel remoteModel) {
        // Returns an empty string when the identifier or its language tag is null.
        return remoteModel.getModelIdentifier() != null && remoteModel.getModelIdentifier().getLanguageTag() != null ? remoteModel.getModelIdentifier().getLanguageTag() : "";
    }


}
