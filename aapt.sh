#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath has
# written the paths of all resolved AARs (every scope, transitive too) to target/aars.txt.
#  1. unzip each AAR into target/aar/, and its classes.jar (+ libs/*.jar) into
#     target/classes, which is on both the compile and the test class path;
#  2. aapt: app res + every AAR's res -> target/resources.ap_ (read by Robolectric)
#     and R.java for com.ixnevia plus every AAR package that has resources.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: run 'apt-get install -y aapt android-framework-res' first" >&2; exit 1
fi
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
IFS=: read -r -a aars < "$T/aars.txt" || true
res=() pkgs=() i=0
for a in "${aars[@]}"; do
  d="$T/aar/$((i++))-$(basename "$a" .aar)"
  unzip -q "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  [ -s "$d/R.txt" ] || continue   # no resources, no R class
  if [ -d "$d/res" ]; then
    # AARs are built by aapt2; rewrite the two aapt2-only forms Debian's aapt (v1) rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_"
# aapt also writes Manifest.java for the custom permissions; src/main/java holds that class already
rm -f "$T/generated-sources/r/com/ixnevia/Manifest.java"
