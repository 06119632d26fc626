# Builds R for the app, the picker library and the support packages, and the resource apk that
# Robolectric reads; unpacks the AARs' classes onto the class paths. Run by Maven from the root.
set -euo pipefail
T=target
rm -rf $T/aar/x && mkdir -p $T/aar/x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES=(-S src/main/res) PKGS=()
[ -d src/main/assets ] && RES+=(-A src/main/assets)
for aar in $T/aar/*/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
  out=$T/classes; [[ $aar == $T/aar/test/* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [[ $out == $T/test-classes ]] && continue
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$pkg" != android.support.transition ] && PKGS+=("$pkg")
done
PKGS+=(com.zendetia.pp.support.main)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.moapptech.pipcollage
EOT
