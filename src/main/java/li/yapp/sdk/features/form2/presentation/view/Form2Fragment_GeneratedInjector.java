/*
 * Hilt entry point installed in the fragment component. Hilt_Form2Fragment casts its generated
 * component to this type and calls injectForm2Fragment the first time it is attached.
 */
package li.yapp.sdk.features.form2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets the fragment component inject Form2Fragment.
 */
@OriginatingElement(
    topLevelClass = Form2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Form2Fragment_GeneratedInjector {
  void injectForm2Fragment(Form2Fragment form2Fragment);
}
