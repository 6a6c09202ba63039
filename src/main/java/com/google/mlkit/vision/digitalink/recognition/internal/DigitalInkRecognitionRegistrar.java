/*
 * Registers the component specs a dependency framework uses to build a recognizer client, each
 * naming the type it provides, its factory and the components it needs first. The chain runs from
 * Context to RecognitionContext, from RecognitionContext and ModelStore to
 * DigitalInkRecognizerFactory, and from that factory plus an ExecutorSelector to RecognizerClient.
 * ModelStore also feeds ModelDownloadManager, and a ModelRegistry.Registration entry draws on
 * RecognitionContext.
 */
package com.google.mlkit.vision.digitalink.recognition.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import org.sg.support.ComponentDependency;
import org.sg.support.ComponentProvider;
import org.sg.support.ComponentSpec;
import org.sg.support.DigitalInkRecognizerFactory;
import org.sg.support.DigitalInkRecognizerFactoryProvider;
import org.sg.support.ExecutorSelector;
import org.sg.support.ModelDownloadManager;
import org.sg.support.ModelDownloadManagerFactory;
import org.sg.support.ModelRegistrationFactory;
import org.sg.support.ModelRegistry;
import org.sg.support.ModelStore;
import org.sg.support.ModelStoreFactory;
import org.sg.support.PointDefaults;
import org.sg.support.RecognitionContext;
import org.sg.support.RecognitionContextFactory;
import org.sg.support.RecognizerClient;
import org.sg.support.RecognizerClientFactory;

public class DigitalInkRecognitionRegistrar implements ComponentProvider {
   public static final int VERSION = 0;

   @Override
   @NonNull
   public final List getComponents() {
      // The registration spec uses intoSetBuilder, so it adds one entry to a set of
      // ModelRegistry.Registration values instead of being the single provider of that type. It
      // also depends on a provider of RecognitionContext rather than an instance. ModelStore is
      // the only spec declaring no dependencies.
      return PointDefaults.listOf(ComponentSpec.builder(RecognitionContext.class)
          .add(ComponentDependency.required(Context.class))
          .factory(new RecognitionContextFactory())
          .build(), ComponentSpec.intoSetBuilder(ModelRegistry.Registration.class)
          .add(ComponentDependency.requiredProvider(RecognitionContext.class))
          .factory(new ModelRegistrationFactory())
          .build(), ComponentSpec.builder(ModelStore.class)
          .factory(new ModelStoreFactory())
          .build(), ComponentSpec.builder(ModelDownloadManager.class)
          .add(ComponentDependency.required(ModelStore.class))
          .factory(new ModelDownloadManagerFactory())
          .build(), ComponentSpec.builder(DigitalInkRecognizerFactory.class)
          .add(ComponentDependency.required(RecognitionContext.class))
          .add(ComponentDependency.required(ModelStore.class))
          .factory(new DigitalInkRecognizerFactoryProvider())
          .build(), ComponentSpec.builder(RecognizerClient.class)
          .add(ComponentDependency.required(DigitalInkRecognizerFactory.class))
          .add(ComponentDependency.required(ExecutorSelector.class))
          .factory(new RecognizerClientFactory())
          .build());
   }
   }
